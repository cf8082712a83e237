/*
 * Callback the account list uses to report which row position was chosen or deleted.
 */
package cn.solravik.wpsdk.account;

public interface AccountActionListener {
    void onAccountSelected(int pos);
    void onAccountDeleted(int pos);
}
