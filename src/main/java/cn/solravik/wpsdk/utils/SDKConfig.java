/*
 * Process-wide singleton holding the SDK debug flag that Logger checks before writing.
 */
package cn.solravik.wpsdk.utils;

public class SDKConfig {

	private static Object lock = new Object();

	private static SDKConfig instance = null;

	/**
	 * Debug mode is on until setDebugMode(false) is called.
	 */
	private boolean debugMode = true;

	private SDKConfig() {
		super();
	}

	public static SDKConfig getInstance() {
		// Double-checked locking: the second null test inside the lock stops two threads from both
		// creating an instance.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new SDKConfig();
				}
			}
		}
		return instance;
	}

	public final boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
}
