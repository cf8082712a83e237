package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import cn.solravik.wpsdk.ui.SDKActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tmgp.jlymf.R;
import com.tencent.tmgp.jlymf.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class PayTest extends GameTestBase {

	/** Lua buys goods1 for 6 yuan on the given server; the method dialog opens. */
	private ActivityController<SDKActivity> payScreen(String serverId) {
		SDKCenter.payForProduct(serverId, "s1", "hero", "12", "0", "1", "10", "", "cp1", "gold", 1, 6.0f, "goods1", "ext1");
		return sdkScreen();
	}

	private String alipay() throws InterruptedException {
		ActivityController<SDKActivity> screen = payScreen("1");
		click(dialog(), R.id.rl_pay_by_alipay);
		closed(screen);
		return lua();
	}

	private String weixinPay(int errCode) throws InterruptedException {
		WXAPIFactory.payErrCode = errCode;
		ActivityController<SDKActivity> screen = payScreen("1");
		click(dialog(), R.id.rl_pay_by_weixin);
		waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
		launched(screen.get(), WXPayEntryActivity.class);
		closed(screen);
		return lua();
	}

	@Test
	public void loggedOutNothingOpens() {
		SDKCenter.payForProduct("1", "s1", "hero", "12", "0", "1", "10", "", "cp1", "gold", 1, 6.0f, "goods1", "ext1");
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void backInTheMethodDialogCancels() throws Exception {
		loginGuest();
		// back closes the method dialog, then the screen: a cancel, and the pay receiver is released
		ActivityController<SDKActivity> screen = payScreen("1");
		dialog().onBackPressed();
		screen.get().onBackPressed();
		closed(screen);
		assertEquals("SDKCenter_onPayResult(1)", lua());
		assertTrue(shadowOf(game.getApplication()).getRegisteredReceivers().isEmpty());

		ShadowLog.clear();
		screen = payScreen("1");
		click(dialog(), R.id.rl_back);
		closed(screen);
		assertEquals("SDKCenter_onPayResult(1)", lua());
	}

	@Test
	public void missingServerIdFailsWithoutAnOrder() throws Exception {
		loginGuest();
		ActivityController<SDKActivity> screen = payScreen("");
		Dialog methods = dialog();
		click(methods, R.id.rl_pay_by_alipay);
		assertTrue(screen.get().isFinishing());
		assertSame(methods, dialog());
		screen.pause().stop().destroy();
		assertEquals("SDKCenter_onPayResult(2)", lua());
	}

	@Test
	public void alipayRunsTheServersOrder() throws Exception {
		loginGuest();
		assertEquals("SDKCenter_onPayResult(2)", alipay());
		String order = ShadowLog.getLogsForTag("PayTask").get(0).msg;
		assertTrue(order, order.matches(".*payV2 out_trade_no=\\d+&product_id=goods1&subject=gold&total_amount=6.0"));

		PayTask.resultStatus = "9000";
		assertEquals("SDKCenter_onPayResult(,,ext1)", alipay());
	}

	@Test
	public void weixinAnswersThroughTheEntryActivity() throws Exception {
		loginGuest();
		assertEquals("SDKCenter_onPayResult(1)", weixinPay(-2));
		assertTrue(ShadowLog.getLogsForTag("WXAPI").get(0).msg.startsWith("pay appId=wxjlymfdev000001 partnerId=1900000109 prepayId=wx"));
		assertEquals("SDKCenter_onPayResult(,,ext1)", weixinPay(0));
		assertEquals("SDKCenter_onPayResult(2)", weixinPay(-1));
	}
}
