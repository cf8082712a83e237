/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, which needs the WeChat app): receives
 * WeChat's answer in the app's wxapi activity.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onResp(BaseResp resp);
}
