package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.ui.SDKActivity;

import com.tencent.tmgp.jlymf.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class UserCenterTest extends GameTestBase {

	@Test
	public void loggedOutItOpensTheLoginScreen() {
		SDKCenter.showPersonCenter();
		sdkScreen();
		assertNotNull(dialog().findViewById(R.id.rl_fast_login));
	}

	@Test
	public void guestBindsAPhoneNumberWithItsCode() throws Exception {
		loginGuest();
		SDKCenter.showPersonCenter();
		sdkScreen();
		Dialog center = dialog();
		assertEquals("游客" + SDKCenter.getUserName(), text(center, R.id.tv_user_name));
		assertEquals(View.GONE, center.findViewById(R.id.ll_account_password).getVisibility());
		click(center, R.id.ll_bind_account);
		Dialog bind = dialog();
		type(bind, R.id.et_input_account, "13900139000");
		assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_verify_code).getVisibility());
		type(bind, R.id.et_password, "bind12");
		click(bind, R.id.bt_bind_right_now);
		waitForToast("请输入验证码");

		click(bind, R.id.tv_time_code);
		waitForToast("验证码已发送");
		type(bind, R.id.et_phone_code, smsCode("13900139000"));
		click(bind, R.id.bt_bind_right_now);
		waitForToast("账号绑定成功");
	}

	@Test
	public void playerChangesPasswordAndExitsThenLogsInWithTheNewOne() throws Exception {
		registerAccount("changer", "old12");
		SDKCenter.showPersonCenter();
		ActivityController<SDKActivity> screen = sdkScreen();
		Dialog center = dialog();
		assertEquals("changer", text(center, R.id.tv_user_name));
		click(center, R.id.ll_account_password);
		Dialog modify = dialog();
		type(modify, R.id.et_old_password, "old12");
		type(modify, R.id.et_new_password, "new34");
		click(modify, R.id.bt_modify_right_now);
		waitForToast("密码修改成功");
		assertEquals("new34", LoginTest.savedUsers().get(0).getPassword());

		click(center, R.id.ll_exit_account);
		closed(screen);
		assertFalse(WPGameSDK.getInstance().isLogin());
		assertEquals("SDKCenter_onLogout(0)", lua());

		SDKCenter.showLoginUI();
		screen = sdkScreen();
		click(dialog(), R.id.bt_login_right_now);
		closed(screen);
		assertEquals("changer", SDKCenter.getUserName());
	}
}
