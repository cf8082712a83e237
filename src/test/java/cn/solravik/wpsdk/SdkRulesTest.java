/*
 * Robolectric tests of SDK rules that run without the game server: input validation and its
 * toasts, SDKManager.init falling back to manifest meta-data, request signing, the saved-user
 * table, UserInfo equality and the cached device id. Each test starts from reset, which clears the
 * static SDK state. Results are read back through shadows such as the latest toast and the next
 * started activity.
 */
package cn.solravik.wpsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.bean.PayMethod;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.database.UserDatabase;
import cn.solravik.wpsdk.sort.StringComparator;
import cn.solravik.wpsdk.utils.DeviceIdUtil;
import cn.solravik.wpsdk.utils.SdkUtil;
import cn.solravik.wpsdk.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.cocos2dx.lua.GameTestBase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void reset() throws Exception {
		GameTestBase.resetSdkState();
	}

	/**
	 * Checks two things: the validator returned false, and its text is the latest toast. A check
	 * that fails silently, or toasts other text, fails here.
	 */
	private void assertFails(boolean valid, String toast) {
		assertFalse(valid);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void validationToastsTheFirstFaultOnly() {
		// An empty phone toasts "enter a phone number". 23800138000 has the right length but
		// starts with 2, so it fails the format, while 13800138000 passes. Twelve digits fail
		// isPhoneNumber.
		assertFails(ValidateUtil.validatePhone(app, ""), "请输入手机号");
		assertFails(ValidateUtil.validatePhone(app, "23800138000"), "手机号格式不正确");
		assertTrue(ValidateUtil.validatePhone(app, "13800138000"));
		assertFalse(ValidateUtil.isPhoneNumber("138001380001"));

		// The checks run in order: missing name, missing password, name rule, password rule. So
		// "a","b" reports the name and never the password, and "密码12" fails only on its non-ASCII
		// characters.
		assertFails(ValidateUtil.validateLogin(app, "", ""), "请输入账号");
		assertFails(ValidateUtil.validateLogin(app, "a", ""), "请输入密码");
		assertFails(ValidateUtil.validateLogin(app, "a", "b"), "账号为3-11位字母、数字或下划线");
		assertFails(ValidateUtil.validateLogin(app, "abc", "密码12"), "密码为3-11位字母、数字或下划线");
		assertTrue(ValidateUtil.validateLogin(app, "abc_123", "pw_4"));
		assertFails(ValidateUtil.validatePassword(app, "123456789012"), "密码为3-11位字母、数字或下划线");
	}

	@Test
	public void initTakesMetaDataForNullButKeepsEmptyIdsThatStopTheSdk() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDKManager.init(activity, "", null);
		assertEquals("jlymf_dev_key", SDKManager.getAppKey());
		SDKManager.login(activity);
		SDKManager.userCenter(activity);
		SDKManager.pay(activity, new PayParams(), PayMethod.METHOD_ALL);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A null app id now falls back to meta-data too, and login starts an activity whose tag_ui
		// extra is 600.
		SDKManager.init(activity, null, null);
		assertEquals("jlymf_app", SDKManager.getAppId());
		SDKManager.login(activity);
		assertEquals(600, shadowOf(activity).getNextStartedActivity().getIntExtra("tag_ui", 0));
	}

	@Test
	public void metaDataAndSignedQuery() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals("wxjlymfdev000001", SdkUtil.getMetaData(activity, "WEIXIN_APPID"));
		// A missing key yields the four-letter string "null", not a null reference.
		assertEquals("null", SdkUtil.getMetaData(activity, "NO_SUCH_KEY"));

		// StringComparator puts appid before sort. The query is the path, then each key=value
		// joined by &, then the app key given to init: user/login&appid=id&sort=1&KEY.
		SDKManager.init(activity, "id", "KEY");
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		params.put("sort", "1");
		params.put("appid", "id");
		assertEquals("user/login&appid=id&sort=1&KEY", SdkUtil.buildSignedQuery("user/login", params));
		assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", SdkUtil.hmacSha1("The quick brown fox jumps over the lazy dog", "key"));
	}

	private static UserInfo user(String name, long timestamp) {
		UserInfo user = new UserInfo(name, "pw");
		user.setAccountType(AccountType.TYPE_ACCOUNT_ANONYMOUS);
		user.setTimestamp(timestamp);
		return user;
	}

	private List<UserInfo> saved() {
		List<UserInfo> users = new ArrayList<UserInfo>();
		UserDatabase.getInstance(app).loadUsers(users);
		return users;
	}

	@Test
	public void databaseSavesUpdatesListsNewestFirstAndDeletes() {
		UserDatabase db = UserDatabase.getInstance(app);
		UserInfo first = user("first", 1000);
		db.saveUser(first);
		db.saveUser(user("second", 2000));
		first.setTimestamp(3000);
		first.setPassword("changed");
		// Saving the same username again updates that row instead of adding one. first now leads
		// with timestamp 3000 over 2000, and its new password and kept type read back.
		db.saveUser(first);
		assertEquals("[first, second]", names(saved()));
		assertEquals("changed", saved().get(0).getPassword());
		assertEquals(AccountType.TYPE_ACCOUNT_ANONYMOUS, saved().get(0).getAccountType());

		// updateField returns true only when a row has that name. The stored text "9" reads back
		// as TYPE_ACCOUNT_SOLRAVIK.
		assertTrue(db.updateField("first", "type", "9"));
		assertEquals(AccountType.TYPE_ACCOUNT_SOLRAVIK, saved().get(0).getAccountType());
		assertFalse(db.updateField("nobody", "phone", "13800138000"));
		// deleteUser reports whether a row was removed, so deleting the same user twice returns
		// false the second time.
		assertTrue(db.deleteUser(first));
		assertFalse(db.deleteUser(first));
		assertEquals("[second]", names(saved()));
	}

	@Test
	public void usersCompareByNameAndPasswordEvenWhenUnset() {
		// Same name with null passwords counts as equal. A default-built user differs from a named
		// one, and a null password differs from pw.
		assertEquals(new UserInfo("13800138000", null), new UserInfo("13800138000", null));
		assertFalse(new UserInfo().equals(new UserInfo("13800138000", "pw")));
		assertFalse(new UserInfo("13800138000", "pw").equals(new UserInfo("13800138000", null)));
		assertEquals(new UserInfo().hashCode(), new UserInfo(null, "pw").hashCode());
	}

	private static String names(List<UserInfo> users) {
		List<String> names = new ArrayList<String>();
		for (UserInfo user : users) {
			names.add(user.getUsername());
		}
		return names.toString();
	}

	@Test
	public void deviceIdIsKeptOnceFound() {
		// With no ANDROID_ID the id is empty and not kept. The first non-empty value, a1, is kept,
		// so the later b2 is ignored.
		assertEquals("", DeviceIdUtil.getUniqueId(app));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
		assertEquals("a1", DeviceIdUtil.getUniqueId(app));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "b2");
		assertEquals("a1", DeviceIdUtil.getUniqueId(app));
	}
}
