/*
 * Reacts to actions on rows of the account list popup in SDKActivity. Picking a row makes that
 * account current and closes the popup. Deleting a row removes the account, refreshes the adapter
 * and hides the account area once no saved accounts remain.
 */
package cn.solravik.wpsdk.ui;

import android.view.View;

import cn.solravik.wpsdk.account.AccountActionListener;
import cn.solravik.wpsdk.account.AccountListAdapter;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.ResourceUtil;

final class AccountSelectHandler implements AccountActionListener {
    final SDKActivity activity;
    final AccountListAdapter adapter;

    AccountSelectHandler(SDKActivity activity, AccountListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onAccountSelected(int position) {
        Logger.info("===onAccountSelect==position=" + position);
        // position is used directly as an index into activity.accountList, so an out-of-range
        // value throws here before any state on the activity changes.
        Logger.info("==user==" + activity.accountList.get(position).toString());
        activity.selectedAccountIndex = position;
        activity.showCurrentAccount();
        activity.pullIcon.setImageResource(ResourceUtil.getDrawableId(activity, "solravik_icon_down"));
        activity.hideAccountPopup();
    }

    @Override
    public final void onAccountDeleted(int position) {
        SDKActivity.deleteAccount(activity, position);
        adapter.notifyDataSetChanged();

        // loadAccounts reports whether any saved account is left after the deletion; false hides
        // the whole account layout.
        boolean hasAccounts = activity.loadAccounts();
        if (!hasAccounts) {
            activity.accountLayout.setVisibility(View.GONE);
        }
    }
}
