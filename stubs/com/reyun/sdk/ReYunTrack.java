/*
 * Stand-in for the Reyun tracking SDK (com.reyun.sdk, not available here). Each call logs what it
 * was given instead of sending it to the tracking service.
 */
package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

public class ReYunTrack {

	private static final String TAG = "ReYunTrack";

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		Log.i(TAG, "init appKey=" + appKey + " channelId=" + channelId);
	}

	public static void setRegisterWithAccountID(String accountId) {
		Log.i(TAG, "register accountId=" + accountId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		Log.i(TAG, "login accountId=" + accountId);
	}

	public static void setPaymentStart(String orderId, String channel, String payType, float price) {
		Log.i(TAG, "paymentStart orderId=" + orderId + " channel=" + channel + " payType=" + payType + " price=" + price);
	}

	public static void setPayment(String orderId, String channel, String payType, float price) {
		Log.i(TAG, "payment orderId=" + orderId + " channel=" + channel + " payType=" + payType + " price=" + price);
	}

	public static void setEvent(String eventName) {
		Log.i(TAG, "event " + eventName);
	}

	public static void exitSdk() {
		Log.i(TAG, "exit");
	}
}
