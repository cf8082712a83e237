package cn.solravik.wpsdk.utils;

public final class ServerConfig {

	/**
	 * Debug mode selects the plain HTTP host; otherwise the HTTPS host is used.
	 */
	public static String getBaseUrl() {
		return SDKConfig.getInstance().isDebugMode() ? "http://203.0.113.10:8000/" : "https://account.example/";
	}
}
