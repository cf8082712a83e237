package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.core.WPGameSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start: `mvn -q test -Dtest=StartTest` launches the game's launcher activity. */
public class StartTest extends GameTestBase {

	@Test
	public void launcherStartsTheSdk() {
		assertEquals("jlymf_app", SDKManager.getAppId());
		assertEquals("jlymf_dev_key", SDKManager.getAppKey());
		assertEquals("wxjlymfdev000001", SDKManager.getWeixinAppId());
		assertSame(game, SDKCenter.s_activity);
		assertEquals(1, SDKCenter.s_initResult);
		assertEquals(SDKCenter.class, WPGameSDK.getInstance().getCallbackListener().getClass().getEnclosingClass());
		assertEquals("init appKey=YOUR_REYUN_APP_KEY channelId=", ShadowLog.getLogsForTag("ReYunTrack").get(0).msg);
	}
}
