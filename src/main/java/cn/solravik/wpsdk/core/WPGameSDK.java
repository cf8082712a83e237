/*
 * Singleton facade of the SDK. It forwards init, login, user center and logout to SDKManager and
 * keeps the caller's CallbackListener. Before paying it checks login state and picks a payment
 * method from which of Alipay and WeChat Pay are available.
 */
package cn.solravik.wpsdk.core;

import android.app.Activity;
import android.text.TextUtils;

import cn.solravik.wpsdk.bean.Account;
import cn.solravik.wpsdk.bean.PayMethod;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.listener.CallbackListener;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.SdkUtil;

public class WPGameSDK {

	private CallbackListener callbackListener;

	private static WPGameSDK instance = null;

	private WPGameSDK() {
	}

	public Account getAccount() {
		return SDKManager.getAccount();
	}

	public CallbackListener getCallbackListener() {
		return callbackListener;
	}

	private static Object LOCK = new Object();

	/**
	 * Creates the single instance on first use; the second null check inside the lock stops two
	 * threads that both saw null from each creating an instance.
	 */
	public static WPGameSDK getInstance() {
		if (instance == null)
			synchronized (LOCK) {
				if (instance == null)
					instance = new WPGameSDK();
			}
		return instance;
	}
	
	public void init(Activity activity) {
		// Passing null for both makes SDKManager.init read WP_APPID and WP_APPKEY from manifest
		// meta-data.
		init(activity, null, null);
	}
	
	public void init(Activity activity, String appId, String appKey) {
		SDKManager.init(activity, appId, appKey);
	}

	/**
	 * Logged in only when the login user, a non-empty open id and the account are all
	 * set. Logout clears all three.
	 */
	public boolean isLogin() {
		String openId = SDKManager.getOpenId();
		if (SDKManager.getLoginUser() != null
				&& openId != null
				&& !TextUtils.isEmpty(openId)
				&& SDKManager.getAccount() != null) {
			return true;
		} else {
			return false;
		}
	}

	public synchronized void login(Activity activity) {
		SDKManager.login(activity);
	}

	public void loginout(Activity activity) {
		SDKManager.logout();
		// The listener hears onLogout only after the state is cleared, so isLogin already returns
		// false inside the callback.
		if (callbackListener != null)
			callbackListener.onLogout();
	}

	public void pay(Activity activity, PayParams params) {
		if (!isLogin()) {
			Logger.error("请先登录!");
		} else {
			boolean isAlipayAvailable = SdkUtil.isAlipayAvailable();
			boolean isWxPayAvailable = SdkUtil.isWxpayAvailable();

			// Both available gives METHOD_ALL, and only one gives that method. With neither, no
			// branch runs, and nothing is opened or logged.
			if (isAlipayAvailable && isWxPayAvailable) {
				SDKManager.pay(activity, params, PayMethod.METHOD_ALL);
			} else if (isAlipayAvailable && !isWxPayAvailable) {
				SDKManager.pay(activity, params, PayMethod.METHOD_ALIPAY);
			} else if (!isAlipayAvailable && isWxPayAvailable) {
				SDKManager.pay(activity, params, PayMethod.METHOD_WEIXIN);
			}
		}
	}

	public void setCallbackListener(CallbackListener callbackListener) {
		this.callbackListener = callbackListener;
	}

	public void userCenter(Activity activity) {
		SDKManager.userCenter(activity);
	}
}
