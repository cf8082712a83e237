/*
 * Receives the server reply to a login request made with a given username, password and account
 * type. When the reply's rs field is 0, it builds a UserInfo with the returned open id and token.
 * It then saves that user to UserDatabase, publishes it through SDKManager and ends the flow with
 * SDKActivity.completeLogin. Guest logins also store the username in preferences under the package
 * name, which AnonymousLoginListener reads to log the same guest in again.
 */
package cn.solravik.wpsdk.ui;

import org.json.JSONObject;

import cn.solravik.wpsdk.bean.Account;
import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.database.UserDatabase;
import cn.solravik.wpsdk.net.HttpCallback;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.PrefsUtil;

final class LoginCallback implements HttpCallback {
    final SDKActivity activity;
    final String username;
    final String password;
    final AccountType loginType;

    LoginCallback(SDKActivity activity, String username, String password, AccountType loginType) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    @Override
    public final void onFailure(String message) {
        Logger.error("Login failure!,message = " + message);
    }

    @Override
    public final void onSuccess(String content) {
        // the response carries the login token, so its content is not logged
        Logger.info("login content received");
        try {
            JSONObject json = new JSONObject(content);
            // Any rs other than 0 ends silently, with nothing saved or completed; a missing key or
            // malformed JSON throws and lands in the catch below.
            if (json.getInt("rs") == 0) {
                String openId = json.getString("open_id"); // 获取对应值
                String token = json.getString("token");

                UserInfo user = new UserInfo(username, password);
                user.setOpenId(openId);
                user.setAccountType(loginType);
                user.setToken(token);
                user.setTimestamp(System.currentTimeMillis());

                // The user is saved and set on SDKManager before completeLogin is called, so both
                // are in place by the time the activity finishes the flow.
                UserDatabase.getInstance(activity).saveUser(user);

                SDKManager.setLoginUser(user);
                SDKManager.setOpenId(openId);

                if (loginType == AccountType.TYPE_ACCOUNT_ANONYMOUS) {
                    PrefsUtil.putPref(activity, activity.getPackageName(), username);
                }
                SDKActivity.completeLogin(activity, new Account(username, openId, token));
            }
        } catch (Exception e) {
            Logger.error("error = " + e.getMessage());
        }
    }
}
