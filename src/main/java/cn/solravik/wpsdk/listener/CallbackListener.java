package cn.solravik.wpsdk.listener;

import cn.solravik.wpsdk.bean.Account;

/**
 * Callback Listener
 * 
 */
public abstract class CallbackListener {

	/**
	 * Call back for login
	 * 
	 * @param userInfo: Account
	 */
	public abstract void onLoginResult(Account userInfo);

	/**
	 * Call back for logout
	 * 
	 */
	public abstract void onLogout();

	/**
	 * Call back for Pay
	 * 
	 * @param resultCode :result
	 * @param resultMessage :Message
	 */
	public abstract void onPayResult(int resultCode, String resultMessage);

}
