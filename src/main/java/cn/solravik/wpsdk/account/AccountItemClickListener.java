/*
 * Click handler for one row's account text: it forwards that row's position to the adapter as a
 * selection. The listener is read at click time, so one set later still gets the click, and a null
 * listener drops it.
 */
package cn.solravik.wpsdk.account;

import android.view.View;

// account item onclick listener
final class AccountItemClickListener implements View.OnClickListener {

    final int position;
    final AccountListAdapter adapter;

    AccountItemClickListener(AccountListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onAccountSelected(position);
    }
}
