package com.tencent.tmgp.jlymf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.solravik.wpsdk.core.SDKManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a payment here. The result goes on to SDKActivity as the
 * "cn.solravik.wpsdk.action.wxpay" broadcast with the errCode as "code".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, SDKManager.getWeixinAppId()).handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent("cn.solravik.wpsdk.action.wxpay");
		intent.putExtra("code", resp.errCode);
		sendBroadcast(intent);
		finish();
	}
}
