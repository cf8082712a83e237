/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, which needs the WeChat app): a payment
 * request with the fields an app fills from its server's prepay order.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
