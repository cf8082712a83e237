/*
 * Holds the SDK's global state in static fields and gates the login, pay and user-center entry
 * points on it. init fills the app id and key from its arguments, or else from manifest meta-data,
 * and registers the WeChat app id. The other entry points refuse to run while either the id or the
 * key is empty. Login state (user, account, open id) is written by the setters and cleared
 * together by logout, and WPGameSDK.isLogin reads it.
 */
package cn.solravik.wpsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import cn.solravik.wpsdk.bean.Account;
import cn.solravik.wpsdk.bean.PayMethod;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.ui.SDKActivity;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.SdkUtil;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 管理全局变量
 */
public final class SDKManager {

    // 登录回调的用户信息
    private static UserInfo loginUser = null;

    private static Account account = null;

    // APPId
    private static String appId = "";

    // APPkey
    private static String appKey = "";


    // 微信后台应用ID
    private static String weixinAppId = "";

    // 用户的凭证
    private static String openId = "";


    /**
     * 注销
     */
    public static void logout() {
        openId = "";
        loginUser = null;
        account = null;
        Logger.info("The loginout interface wac called!");
    }

    /**
     * 登录
     */
    public static synchronized void login(Activity activity) {
        Logger.info("The login interface wac called!");
        // Runs LoginRunnable on the UI thread, so login may be called from any thread; with an
        // empty id or key only an error is logged.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            activity.runOnUiThread(new LoginRunnable(activity));
        } else {
            Logger.error("请在AndroidManifest.xml配置APPID,APPKEY或init传入!");
        }
    }

    /**
     * 支付
     */
    public static void pay(Activity activity, PayParams params, PayMethod method) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            Logger.error("请在AndroidManifest.xml配置APPID,APPKEY或init传入!");
            return;
        }

        // Unlike login, pay does not post itself to the UI thread: a call from any other thread is
        // logged and dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.error("非主线程调用支付！，请在主线程中调用支付");
            return;
        }

        // 跳转到SDKActivity（支付页面）
        Intent intent = new Intent(activity, SDKActivity.class);
        intent.putExtra("param", params);
        intent.putExtra("method", method);
        // 800 is the tag_ui value sent for payment, beside 600 from login and 700 from the user
        // center.
        intent.putExtra("tag_ui", 800);
        activity.startActivity(intent);
    }


    /**
     * 获取appId
     *
     * @param id       用户传入的id
     * @param key      用户传入的key
     */
    public static void init(Activity activity, String id, String key) {


        Logger.info("***********************************");
        Logger.info("The init intedrface was called!");
        Logger.info("sdk version:1.0");

        // Only null falls back to meta-data; an empty string passed in is stored as is and later
        // blocks login, pay and userCenter.
        if (id == null) {
            String app_id = SdkUtil.getMetaData(activity, "WP_APPID");
            if (app_id != null && !TextUtils.isEmpty(app_id)) {
                appId = app_id;
            } else {
                Logger.error("请在AndroidManifest.xml配置WP_APPID或init传入appid!");
            }
        } else {
            appId = id;
        }
        if (key == null) {
            String app_key = SdkUtil.getMetaData(activity, "WP_APPKEY");
            if (app_key != null && !TextUtils.isEmpty(app_key)) {
                appKey = app_key;
            } else {
                Logger.error("请在AndroidManifest.xml配置WP_APPKEY或init传入appkey!");
            }
        } else {
            appKey = key;
        }
        weixinAppId = SdkUtil.getMetaData(activity, "WEIXIN_APPID");
        if (!TextUtils.isEmpty(weixinAppId)) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
            msgApi.registerApp(weixinAppId);
        }

        Logger.info("appid = " + appId);
        Logger.info("appkey = " + (TextUtils.isEmpty(appKey) ? "" : "***"));
        Logger.info("weixin appid = " + weixinAppId);
        Logger.info("***********************************");
    }

    public static void setAccount(Account account) {
        SDKManager.account = account;
    }

    public static void setLoginUser(UserInfo loginUser) {
        SDKManager.loginUser = loginUser;
    }

    public static void setOpenId(String openId) {
        SDKManager.openId = openId;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Uses the same id and key gate as pay, then posts UserCenterRunnable to the UI thread. When
     * it runs, that runnable picks tag_ui 700 or 600 from WPGameSDK.isLogin.
     */
    public static void userCenter(Activity activity) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            Logger.error("请在AndroidManifest.xml配置APPID,APPKEY或init传入!");
            return;
        }
        activity.runOnUiThread(new UserCenterRunnable(activity));
    }

    public static String getAppKey() {
        return appKey;
    }

    public static UserInfo getLoginUser() {
        return loginUser;
    }

    public static String getOpenId() {
        return openId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static Account getAccount() {
        return account;
    }
}
