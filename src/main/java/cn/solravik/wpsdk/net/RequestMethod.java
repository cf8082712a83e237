/*
 * Integer request method codes; doRequest tests only for GET.
 */
package cn.solravik.wpsdk.net;

public final class RequestMethod {
	protected RequestMethod() {}

	public static final int GET = 1;
	public static final int POST = 2;
	private static final int[] ALL_METHODS = { GET, POST };
}
