/*
 * Result codes for payment outcomes: success, cancel and failure.
 */
package cn.solravik.wpsdk.utils;

public class WCode {
	public static final int CODE_PAY_SUCCESS = 1000;
	public static final int CODE_PAY_CANCEL = 1001;
	public static final int CODE_PAY_FAIL = 1002;
}
