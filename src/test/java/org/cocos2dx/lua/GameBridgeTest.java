/*
 * End-to-end tests of the Lua-facing classes, run on the AppActivity that GameTestBase launches
 * before each test. They cover SDKCenter getters after a guest login, network type and language
 * codes, ReyunSDK calls logged under ReYunTrack, the alarm receiver's notification and AppSign's
 * certificate digest. Each test reads its results through Robolectric shadows of logs, toasts,
 * notifications, connectivity and the package manager.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.solravik.wpsdk.bean.Account;
import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.utils.AppSign;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class GameBridgeTest extends GameTestBase {

	@Test
	public void luaQueriesAnswerFromTheSdk() throws Exception {
		// The getters mirror the WPGameSDK account after login. Channel id, SDK type and the
		// exit-dialog flag are fixed values, and the device code is empty because no ANDROID_ID is
		// set.
		loginGuest();
		Account account = WPGameSDK.getInstance().getAccount();
		assertEquals(account.getUsername(), SDKCenter.getUserName());
		assertEquals(account.getToken(), SDKCenter.getLoginToken());
		assertEquals(account.getOpen_id(), SDKCenter.getUId());
		assertEquals(10000, SDKCenter.getChannelID());
		assertEquals(2, SDKCenter.getSDKType());
		assertFalse(SDKCenter.getChannelisShowExitDialog());
		assertEquals("", SDKCenter.getDeviceCode());

		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// WiFi maps to 1; mobile data and no active network both map to 0.
		assertEquals(1, SDKCenter.getNetType());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(0, SDKCenter.getNetType());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, SDKCenter.getNetType());

		// Only the default locale changes: simplified Chinese gives cn, traditional gives tw and
		// US English gives en.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		assertEquals("cn", SDKCenter.getLocalLanguage());
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		assertEquals("tw", SDKCenter.getLocalLanguage());
		Locale.setDefault(Locale.US);
		assertEquals("en", SDKCenter.getLocalLanguage());
	}

	@Test
	public void reyunCallsReachTheTracker() {
		ReyunSDK.reyunRegister("a1");
		ReyunSDK.reyunLogin("a1");
		ReyunSDK.reyunPaymentStart("o1", "alipay", "CNY", 6.0f);
		ReyunSDK.reyunPayment("o1", "alipay", "CNY", 6.0f);
		ReyunSDK.reyunEvent("levelup");
		ReyunSDK.reyunExit();
		List<String> calls = new ArrayList<String>();
		// The first entry is the init that AppActivity.onCreate runs through ReyunSDK.initReyun
		// during startGame. The rest follow call order, with price printed as a float.
		for (LogItem item : ShadowLog.getLogsForTag("ReYunTrack")) {
			calls.add(item.msg);
		}
		assertEquals("[init appKey=YOUR_REYUN_APP_KEY channelId=, register accountId=a1, login accountId=a1, "
				+ "paymentStart orderId=o1 channel=alipay payType=CNY price=6.0, payment orderId=o1 channel=alipay payType=CNY price=6.0, "
				+ "event levelup, exit]", calls.toString());
	}

	@Test
	public void alarmShowsTheNotificationThatOpensTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		Intent alarm = new Intent(app, AlarmBroadCastReceiver.class).putExtra("ID", 7).putExtra("ticker", "tick")
				.putExtra("title", "体力已满").putExtra("content", "快回来战斗").putExtra("badgeNumber", 3).putExtra("isSound", true);
		// onReceive is called directly. The ID extra becomes the notification id and badgeNumber
		// its number, and with isSound true the defaults are sound plus lights.
		new AlarmBroadCastReceiver().onReceive(app, alarm);

		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertEquals("tick", notification.tickerText);
		assertEquals(3, notification.number);
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, notification.defaults);
		// The content text is also toasted, and the notification's intent opens AppActivity.
		assertEquals("快回来战斗", ShadowToast.getTextOfLatestToast());
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void signatureIsTheMd5OfTheFirstCertificate() {
		Application app = RuntimeEnvironment.getApplication();
		// With no signatures the result is an empty string. With two, only the first one's bytes
		// are digested, giving 32 lowercase hex digits.
		assertEquals("", AppSign.getSignInfo(app));
		Signature first = new Signature(new byte[] { 1, 2, 3 });
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { first, new Signature(new byte[] { 4 }) };
		assertEquals("5289df737df57326fcdd22597afb1fac", AppSign.getSignInfo(app));
	}
}
