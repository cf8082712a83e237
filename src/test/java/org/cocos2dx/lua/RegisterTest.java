package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.ui.SDKActivity;

import com.tencent.tmgp.jlymf.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

public class RegisterTest extends GameTestBase {

	@Test
	public void phoneTabSendsCodeThenRegistersAndLogsIn() throws Exception {
		ActivityController<SDKActivity> screen = loginStyleScreen();
		click(dialog(), R.id.rl_fj_login);
		click(dialog(), R.id.tv_register);
		Dialog register = dialog();
		type(register, R.id.et_input_phone, "13800138000");
		click(register, R.id.tv_time_code);
		waitForToast("验证码已发送");
		assertEquals("60S", text(register, R.id.tv_time_code));
		assertFalse(register.findViewById(R.id.tv_time_code).isEnabled());

		String code = smsCode("13800138000");
		type(register, R.id.et_phone_code, code.equals("000000") ? "111111" : "000000");
		type(register, R.id.et_password, "pw123");
		click(register, R.id.bt_right_now);
		waitForToast("短信验证码错误");
		assertFalse(WPGameSDK.getInstance().isLogin());

		type(register, R.id.et_phone_code, code);
		click(register, R.id.bt_right_now);
		closed(screen);
		assertEquals("13800138000", SDKCenter.getUserName());
		assertEquals(AccountType.TYPE_ACCOUNT_PHONE, LoginTest.savedUsers().get(0).getAccountType());
		assertEquals("SDKCenter_onLoginResult(0)", lua());
	}

	@Test
	public void accountTabRegistersAndLogsIn() throws Exception {
		registerAccount("newplayer", "pw456");
		assertEquals("newplayer", SDKCenter.getUserName());
		assertEquals("pw456", LoginTest.savedUsers().get(0).getPassword());
		assertEquals("SDKCenter_onLoginResult(0)", lua());
		// the register request's parameters are logged, its password is not
		List<LogItem> logs = ShadowLog.getLogsForTag("WPSDK");
		assertTrue(logs.stream().anyMatch(item -> item.msg.startsWith("param:")));
		assertTrue(logs.stream().noneMatch(item -> item.msg.contains("pw456")));
	}
}
