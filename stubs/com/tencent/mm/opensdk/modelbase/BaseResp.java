/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, which needs the WeChat app): WeChat's
 * answer, 0 for done, -2 for cancelled by the user, other codes for errors.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
	public int errCode;
}
