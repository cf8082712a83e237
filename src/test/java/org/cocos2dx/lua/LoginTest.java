/*
 * Login flows driven through the real SDK screens against GameTestBase's local server: guest fast
 * login, logout, account login with local and server errors, and picking or deleting saved
 * accounts. Each test opens SDKActivity from the intent that SDKCenter starts, clicks views in the
 * latest dialog and waits for the screen to finish. It then checks WPGameSDK state, the last Lua
 * call and the saved-user table.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.database.UserDatabase;
import cn.solravik.wpsdk.ui.SDKActivity;

import com.tencent.tmgp.jlymf.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GameTestBase {

	/**
	 * Rows come back newest first, so index 0 is the account saved last.
	 */
	static List<UserInfo> savedUsers() {
		List<UserInfo> users = new ArrayList<UserInfo>();
		UserDatabase.getInstance(RuntimeEnvironment.getApplication()).loadUsers(users);
		return users;
	}

	@Test
	public void guestFastLoginRegistersOnceAndLogsTheSameGuestInAgain() throws Exception {
		SDKCenter.showLoginUI();
		ActivityController<SDKActivity> screen = sdkScreen();
		Dialog style = dialog();
		// With no saved accounts the first dialog is the login-style one. More reveals the extra
		// row, QQ and WeChat leave this same dialog up, and back hides the row again without
		// finishing the screen.
		click(style, R.id.rl_more_login);
		assertEquals(View.VISIBLE, style.findViewById(R.id.ll_login_more).getVisibility());
		click(style, R.id.rl_qq_login);
		click(style, R.id.rl_wx_login);
		assertSame(style, dialog());
		click(style, R.id.rl_back);
		assertEquals(View.GONE, style.findViewById(R.id.ll_login_more).getVisibility());
		assertFalse(screen.get().isFinishing());
		click(style, R.id.rl_fast_login);
		closed(screen);

		assertTrue(WPGameSDK.getInstance().isLogin());
		assertEquals("SDKCenter_onLoginResult(0)", lua());
		// The generated guest name has 8 characters and is saved as the newest user.
		String guest = SDKCenter.getUserName();
		assertEquals(8, guest.length());
		assertEquals(guest, savedUsers().get(0).getUsername());

		SDKCenter.logout();
		// A second fast login reuses the saved guest, so the table still holds one user.
		screen = loginStyleScreen();
		click(dialog(), R.id.rl_fast_login);
		closed(screen);
		assertEquals(guest, SDKCenter.getUserName());
		assertEquals(1, savedUsers().size());
	}

	@Test
	public void logoutClearsTheSession() throws Exception {
		loginGuest();
		SDKCenter.logout();
		assertFalse(WPGameSDK.getInstance().isLogin());
		// All three getters return empty strings after logout, so their concatenation is empty.
		assertEquals("", SDKCenter.getUserName() + SDKCenter.getLoginToken() + SDKCenter.getUId());
		assertEquals("SDKCenter_onLogout(0)", lua());
	}

	@Test
	public void accountLoginChecksNameAndPassword() throws Exception {
		registerAccount("loginuser", "secret1");
		SDKCenter.logout();
		ActivityController<SDKActivity> screen = loginStyleScreen();
		click(dialog(), R.id.rl_fj_login);
		Dialog login = dialog();
		type(login, R.id.et_login_password, "secret1");
		click(login, R.id.bt_login_right_now);
		// An empty account is refused on the device: the toast appears and the same dialog stays
		// up.
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		assertSame(login, dialog());

		type(login, R.id.et_login_input_account, "loginuser");
		// Typing a name makes the account delete control visible.
		assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_account_delete).getVisibility());
		type(login, R.id.et_login_password, "wrong1");
		click(login, R.id.bt_login_right_now);
		// The server refuses the wrong password, and its answer arrives on another thread, so the
		// test must wait for the toast.
		waitForToast("密码错误");
		assertFalse(WPGameSDK.getInstance().isLogin());

		type(login, R.id.et_login_password, "secret1");
		click(login, R.id.bt_login_right_now);
		closed(screen);
		assertEquals("loginuser", SDKCenter.getUserName());
		assertEquals("SDKCenter_onLoginResult(0)", lua());
	}

	@Test
	public void savedAccountsCanBePickedDeletedAndLoggedIn() throws Exception {
		registerAccount("saved1", "pass1");
		registerAccount("saved2", "pass2");
		registerAccount("saved3", "pass3");
		SDKCenter.logout();
		SDKCenter.showLoginUI();
		ActivityController<SDKActivity> screen = sdkScreen();
		Dialog choose = dialog();
		// With saved accounts the first dialog offers the newest one, saved3.
		assertEquals("saved3", text(choose, R.id.tv_account));

		click(choose, R.id.ll_account);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = popup.getContentView().findViewById(R.id.lv_account);
		assertEquals(3, list.getAdapter().getCount());
		// pick saved2, then delete saved3 above it: the choice stays saved2
		item(list, 1).findViewById(R.id.tv_account).performClick();
		assertEquals("saved2", text(choose, R.id.tv_account));
		assertFalse(popup.isShowing());

		click(choose, R.id.ll_account);
		list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_account);
		// Row 0 is saved3. Delete asks for confirmation, then removes it from both the list and
		// the database.
		item(list, 0).findViewById(R.id.ll_delete_account).performClick();
		Dialog tip = dialog();
		click(tip, R.id.bt_confirm);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(2, savedUsers().size());
		assertEquals("saved2", text(choose, R.id.tv_account));

		click(choose, R.id.bt_login_right_now);
		closed(screen);
		assertEquals("saved2", SDKCenter.getUserName());
	}

	/**
	 * Builds a fresh row view for position from the list's adapter and fails if there is none.
	 */
	private static View item(ListView list, int position) {
		View item = list.getAdapter().getView(position, null, list);
		assertNotNull(item);
		return item;
	}
}
