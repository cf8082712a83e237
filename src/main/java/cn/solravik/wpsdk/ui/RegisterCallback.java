/*
 * Receives the server reply to a register request. When the reply's rs field is 0, it logs in
 * straight away through SDKActivity.login with the same username, password and account type.
 */
package cn.solravik.wpsdk.ui;

import org.json.JSONObject;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.net.HttpCallback;
import cn.solravik.wpsdk.utils.Logger;

final class RegisterCallback implements HttpCallback {
    final SDKActivity activity;
    final String username;
    final String password;
    final AccountType loginType;

    RegisterCallback(SDKActivity activity, String username, String password, AccountType loginType) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    @Override
    public final void onFailure(String message) {
        Logger.error("Register failure!,message = " + message);
    }

    @Override
    public final void onSuccess(String content) {
        Logger.info("content = " + content);
        try {
            JSONObject json = new JSONObject(content);

            // Other rs values, missing keys and unparsable JSON all end the flow here without a
            // login attempt or any message.
            if (json.getInt("rs") == 0) {
                // 注册成功后直接登录
                SDKActivity.login(activity, username, password, loginType);
            }
        } catch (Exception ignored) {
        }
    }
}
