package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.database.UserDatabase;
import cn.solravik.wpsdk.ui.SDKActivity;
import cn.solravik.wpsdk.utils.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tmgp.jlymf.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/**
 * Runs the game as Android would: AppActivity launched from the manifest, the SDK screens launched
 * from the intents the SDK starts, the account and pay server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	static final ByteArrayOutputStream sms = new ByteArrayOutputStream();
	static SdkServer server;
	AppActivity game;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new SdkServer("jlymf_app", "jlymf_dev_key", new PrintStream(sms, true));
		server.start(System.getProperty("wpsdk.host"), 8000, 8080);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void startGame() throws Exception {
		resetSdkState();
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** The sandbox keeps static state from test to test, where a new app process would start clean. */
	public static void resetSdkState() throws Exception {
		SDKCenter.s_isInit = false;
		SDKManager.logout();
		clearStatic(UserDatabase.class, "instance");
		clearStatic(ToastUtil.class, "toast");
		PayTask.resultStatus = "6001";
		WXAPIFactory.payErrCode = -2;
	}

	private static void clearStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** The activity that `from` started, launched from that intent. */
	static <T extends Activity> ActivityController<T> launched(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	ActivityController<SDKActivity> sdkScreen() {
		return launched(game, SDKActivity.class);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog dialog, int id) {
		assertTrue(dialog.findViewById(id).performClick());
	}

	static void type(Dialog dialog, int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Runs the main looper until the condition holds: the SDK's requests answer on other threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The screen finished after a login or pay; Android then destroys it. */
	static void closed(ActivityController<? extends Activity> screen) throws InterruptedException {
		waitFor(() -> screen.get().isFinishing());
		screen.pause().stop().destroy();
	}

	/** The last call that reached Lua, e.g. "SDKCenter_onLoginResult(0)". */
	static String lua() {
		List<LogItem> calls = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
		return calls.isEmpty() ? null : calls.get(calls.size() - 1).msg;
	}

	/** The verification code the server sent to the phone by text message. */
	static String smsCode(String phone) {
		Matcher m = Pattern.compile("SMS to " + phone + ": your code is (\\d{6})").matcher(sms.toString());
		String code = null;
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	/** Opens the login screen; with saved accounts "other" leads to the login-style step. */
	ActivityController<SDKActivity> loginStyleScreen() {
		SDKCenter.showLoginUI();
		ActivityController<SDKActivity> screen = sdkScreen();
		if (dialog().findViewById(R.id.tv_choose_others) != null) {
			click(dialog(), R.id.tv_choose_others);
		}
		return screen;
	}

	/** Logs a guest in with the fast login of the login-style step. */
	void loginGuest() throws InterruptedException {
		ActivityController<SDKActivity> screen = loginStyleScreen();
		click(dialog(), R.id.rl_fast_login);
		closed(screen);
	}

	/** Registers through the account tab of the register step, which logs the user in. */
	void registerAccount(String username, String password) throws InterruptedException {
		ActivityController<SDKActivity> screen = loginStyleScreen();
		click(dialog(), R.id.rl_fj_login);
		click(dialog(), R.id.tv_register);
		Dialog register = dialog();
		click(register, R.id.rl_account_register);
		type(register, R.id.et_input_account, username);
		type(register, R.id.et_regist_password, password);
		click(register, R.id.bt_complete_regist);
		closed(screen);
	}
}
