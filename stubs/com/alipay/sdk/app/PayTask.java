/*
 * Billing stand-in for the Alipay SDK's PayTask (the real one needs the Alipay wallet or its web
 * pages). It logs the order it is given and answers unpaid ("6001", cancelled by the user) unless
 * a test sets resultStatus itself.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	/** The status payV2 answers with; only a test may set it, e.g. to "9000" (paid). */
	public static String resultStatus = "6001";

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
		Log.i("PayTask", activity.getPackageName() + " payV2 " + orderInfo);
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", resultStatus);
		return result;
	}
}
