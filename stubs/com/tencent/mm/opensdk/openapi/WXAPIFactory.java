/*
 * Billing stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, which needs the WeChat app).
 * sendReq of a PayReq answers as WeChat does, by starting the app's <package>.wxapi.WXPayEntryActivity
 * with the response in the intent. The answer is unpaid (-2, cancelled) unless a test sets
 * payErrCode itself.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

	/** The errCode WeChat answers a payment with; only a test may set it, e.g. to 0 (paid). */
	public static int payErrCode = -2;

	private static final String EXTRA_ERR_CODE = "wxapi_resp_errcode";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			private String registeredAppId = appId;

			@Override
			public boolean registerApp(String id) {
				registeredAppId = id;
				return !TextUtils.isEmpty(id);
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!(req instanceof PayReq) || TextUtils.isEmpty(registeredAppId)) {
					return false;
				}
				PayReq payReq = (PayReq) req;
				Log.i("WXAPI", "pay appId=" + payReq.appId + " partnerId=" + payReq.partnerId + " prepayId=" + payReq.prepayId);
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(EXTRA_ERR_CODE, payErrCode);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
