package cn.solravik.wpsdk.utils;

public final class ServerConfig {

	/**
	 * Debug mode selects the plain HTTP host (the system property wpsdk.host, by default
	 * 203.0.113.10); otherwise the HTTPS host is used.
	 */
	public static String getBaseUrl() {
		return SDKConfig.getInstance().isDebugMode() ? "http://" + System.getProperty("wpsdk.host", "203.0.113.10") + ":8000/" : "https://account.example/";
	}
}
