/*
 * Handles the guest-login button. A guest name saved in preferences under the app's package name
 * is reused to log in; otherwise a new guest name is generated and registered.
 */
package cn.solravik.wpsdk.ui;

import android.text.TextUtils;
import android.view.View;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.utils.DeviceIdUtil;
import cn.solravik.wpsdk.utils.Md5Util;
import cn.solravik.wpsdk.utils.PrefsUtil;

final class AnonymousLoginListener implements View.OnClickListener {
    final SDKActivity activity;

    AnonymousLoginListener(SDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String pkgName = activity.getPackageName();
        // The package name is the preference key, and LoginCallback writes the guest name under
        // this key after a guest login succeeds.
        String lastUser = PrefsUtil.getPref(activity, pkgName);
        if (!TextUtils.isEmpty(lastUser)) {
            // A returning guest sends the stored name as both username and password, matching how
            // the name is registered below.
            SDKActivity.login(activity, lastUser, lastUser, AccountType.TYPE_ACCOUNT_ANONYMOUS);
        } else {
            String uniqueId = DeviceIdUtil.getUniqueId(activity);
            //生成游客名：包名+唯一识别码+当前时间 的MD5,取前8个字符
            String guestName = Md5Util.md5Hex((pkgName + uniqueId + System.currentTimeMillis()).getBytes())
                    .trim().substring(0, 8);
            SDKActivity.register(activity, guestName, guestName, null, null, AccountType.TYPE_ACCOUNT_ANONYMOUS);
        }
    }
}
