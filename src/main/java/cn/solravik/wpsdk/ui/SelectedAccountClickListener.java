package cn.solravik.wpsdk.ui;

import android.view.View;

import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.utils.Logger;

/**
 * Logs in with the saved account picked from the activity's list. It checks in order that
 * selectedAccountIndex is set, the list is non-empty, the index is in range and the entry is
 * non-null. It logs and returns at the first failed check. Otherwise it calls SDKActivity.login
 * with that entry's username, password and account type.
 */
final class SelectedAccountClickListener implements View.OnClickListener {
    SelectedAccountClickListener(final SDKActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // A value of -1 means no account was chosen.
        if (this.activity.selectedAccountIndex == -1) {
            Logger.error("choose_account_index == -1");
            return;
        }
        if (this.activity.accountList == null || this.activity.accountList.size() == 0) {
            Logger.error("userInfos == null || userInfos.size() == 0");
            return;
        }
        // Example: with two saved accounts, index 2 stops here, while index 1 selects the second
        // entry.
        if (this.activity.selectedAccountIndex >= this.activity.accountList.size()) {
            Logger.error("choose_account_index >= userInfos.size()");
            return;
        }
        final UserInfo userInfo = (UserInfo) this.activity.accountList.get(this.activity.selectedAccountIndex);
        if (userInfo == null) {
            Logger.error("user == null");
            return;
        }
        SDKActivity.login(this.activity, userInfo.getUsername(), userInfo.getPassword(), userInfo.getAccountType());
    }

    private final SDKActivity activity;
}
