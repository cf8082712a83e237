/*
 * Runs the SDK's login, user-center and payment screens in one activity, with the branch chosen by
 * the "tag_ui" intent extra in onCreate. Login and account screens are ConfirmDialogs swapped by
 * showStep, which keeps at most one in the dialog field and wires its views to listener classes
 * that call back into the static helpers here. Each network helper fills a TreeMap ordered by
 * StringComparator and HMAC-SHA1 signs the query that SdkUtil.buildSignedQuery makes from an
 * endpoint path and that map, using the app key. It then adds the result as "sign" and posts with
 * a callback class. Pay results go through finishWithResult, directly or via notifyPayResult, and
 * onDestroy reports a finished login or a cancelled payment.
 */
package cn.solravik.wpsdk.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solravik.wpsdk.account.AccountListAdapter;
import cn.solravik.wpsdk.bean.Account;
import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.bean.CurrencyType;
import cn.solravik.wpsdk.bean.PayMethod;
import cn.solravik.wpsdk.bean.PayParams;
import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.core.BaseActivity;
import cn.solravik.wpsdk.core.SDKManager;
import cn.solravik.wpsdk.core.WPGameSDK;
import cn.solravik.wpsdk.database.UserDatabase;
import cn.solravik.wpsdk.dialog.ConfirmDialog;
import cn.solravik.wpsdk.dialog.LoadingDialog;
import cn.solravik.wpsdk.listener.CallbackListener;
import cn.solravik.wpsdk.net.HttpHelper;
import cn.solravik.wpsdk.sort.StringComparator;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.DeviceIdUtil;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.Md5Util;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.SDKConfig;
import cn.solravik.wpsdk.utils.SdkUtil;
import cn.solravik.wpsdk.utils.ServerConfig;
import cn.solravik.wpsdk.utils.ValidateUtil;
import cn.solravik.wpsdk.utils.WCode;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKActivity extends BaseActivity {

	/**
	 * The one dialog showStep is showing. showStep and onDestroy dismiss it and set it to null
	 * before anything replaces it.
	 */
	private ConfirmDialog dialog = null;
	/**
	 * Saved-account popup opened by toggleAccountPopup. It is null whenever hideAccountPopup or
	 * onDestroy has closed it.
	 */
	PopupWindow accountPopup;
	TextView accountNameView;
	ImageView pullIcon;
	LinearLayout accountLayout;
	/**
	 * Filled from UserDatabase by loadAccounts, with elements cast to UserInfo where read. It is
	 * created only in the tag 600 and 700 branches of onCreate, so account code needs one of those
	 * branches to have run first.
	 */
	List accountList;
	/**
	 * Set only on the tag 800 path. onDestroy reads its other_param when it reports a cancel.
	 */
	PayParams payParams;
	ListView accountListView;
	/**
	 * Send-code view of whichever dialog, register or bind, was built last. Both assign this one
	 * field.
	 */
	TextView timeCodeView;
	/**
	 * Seconds left on the code countdown. resetCountdown puts it back to 60.
	 */
	int countdownSeconds = 60;
	boolean moreLoginShown = false;
	private boolean hasHistoryAccounts = false;
	/**
	 * When true and loggedAccount is non-null, onDestroy passes loggedAccount to onLoginResult.
	 * Tag 700 sets it true but leaves loggedAccount null, so that path reports a login only if
	 * completeLogin runs.
	 */
	boolean loginSucceeded = false;
	Account loggedAccount = null;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which
	 * for field initialisers is the main thread.
	 */
	Handler handler = new Handler();
	Runnable countdownRunnable = new CountdownRunnable(this);

	/**
	 * Dismisses the current dialog, then builds the one for step: 100 login-method choice, 101
	 * saved-account chooser, 102 name and password login, 103 registration, 104 user center. Any
	 * other value only dismisses, leaving dialog null and nothing on screen.
	 */
	final void showStep(int step) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		switch (step) {
			case 100: {
				dialog = new ConfirmDialog(this, "solravik_dialog_choose_login_style");
				// Returning to the method choice always starts with the more panel hidden.
				moreLoginShown = false;
				LinearLayout secondLayout = (LinearLayout) this.findDialogView(dialog, "ll_login_more");
				LinearLayout firstLayout = (LinearLayout) this.findDialogView(dialog, "ll_login_base");
				// The back button gets both panels, so its listener can work with either the base
				// or the more panel.
				findDialogView(dialog, "rl_back").setOnClickListener(new ToggleOrFinishListener(this, firstLayout, secondLayout));
				findDialogView(dialog, "rl_fast_login").setOnClickListener(new AnonymousLoginListener(this));
				findDialogView(dialog, "rl_fj_login").setOnClickListener(new ShowAccountLoginListener(this));
				findDialogView(dialog, "rl_more_login").setOnClickListener(new ShowSecondPanelListener(this, firstLayout, secondLayout));
				findDialogView(dialog, "rl_qq_login").setOnClickListener(new NoOpClickListener(this));
				findDialogView(dialog, "rl_wx_login").setOnClickListener(new EmptyClickListener(this));
				dialog.show();
				break;
			}

			case 103: {
				dialog = new ConfirmDialog(this, "solravik_dialog_phone_register");
				findDialogView(dialog, "rl_back").setOnClickListener(new SwitchToLoginListener(this));
				TextView phoneTab = (TextView) this.findDialogView(dialog, "tv_phone_register");
				TextView accountTab = (TextView) this.findDialogView(dialog, "tv_account_register");
				LinearLayout phonePanel = (LinearLayout) this.findDialogView(dialog, "ll_phone_register");
				LinearLayout accountPanel = (LinearLayout) this.findDialogView(dialog, "ll_account_register");
				this.findDialogView(dialog, "rl_phone_register").setOnClickListener(new FirstTabClickListener(this, phonePanel, accountPanel, phoneTab, accountTab));
				this.findDialogView(dialog, "rl_account_register").setOnClickListener(new SecondTabClickListener(this, phonePanel, accountPanel, accountTab, phoneTab));
				// Both register tabs live in one layout and switch by visibility.
				EditText phoneNumInput = (EditText) this.findDialogView(dialog, "et_input_phone");
				EditText verifyCodeInput = (EditText) this.findDialogView(dialog, "et_phone_code");
				EditText passwordInput = (EditText) this.findDialogView(dialog, "et_password");
				// Reassigned here, so the countdown state follows this dialog's send-code view.
				timeCodeView = (TextView) this.findDialogView(dialog, "tv_time_code");
				timeCodeView.setOnClickListener(new RegisterSendCodeListener(this, phoneNumInput));
				// The listener keeps the three inputs and reads their text when clicked, not when
				// the dialog is built.
				this.findDialogView(dialog, "bt_right_now").setOnClickListener(new RegisterSubmitListener(this, phoneNumInput, passwordInput, verifyCodeInput));
				EditText accountInput = (EditText) this.findDialogView(dialog, "et_input_account");
				LinearLayout clearAccountButton = (LinearLayout) this.findDialogView(dialog, "ll_account_delete");
				clearAccountButton.setOnClickListener(new ClearInputOnClickListener(this, accountInput));
				accountInput.setOnFocusChangeListener(new ClearAccountFocusListener(this, clearAccountButton, accountInput));
				accountInput.addTextChangedListener(new UsernameHideWatcher(this, clearAccountButton));
				this.findDialogView(dialog, "rl_back").setOnClickListener(new BackToAccountLoginListener(this));
				EditText accountPasswordInput = (EditText) this.findDialogView(dialog, "et_regist_password");
				LinearLayout clearPasswordButton = (LinearLayout) this.findDialogView(dialog, "ll_pwd_delete");
				// Android renders password input in a monospace face by default. Setting sans
				// serif keeps it matching the other fields.
				accountPasswordInput.setTypeface(Typeface.SANS_SERIF);
				accountPasswordInput.setOnFocusChangeListener(new FocusVisibilityListener(this, clearPasswordButton, accountPasswordInput));
				accountPasswordInput.addTextChangedListener(new InputLengthWatcher(this, clearPasswordButton));
				clearPasswordButton.setOnClickListener(new ClearTextClickListener(this, accountPasswordInput));
				this.findDialogView(dialog, "bt_complete_regist").setOnClickListener(new AccountRegisterSubmitListener(this, accountInput, accountPasswordInput));
				dialog.show();
				break;
			}
			case 102: {
				dialog = new ConfirmDialog(this, "solravik_dialog_account_login");
				findDialogView(dialog, "rl_back").setOnClickListener(new BackToLoginStyleListener(this));
				EditText usernameInput = (EditText) this.findDialogView(dialog, "et_login_input_account");
				LinearLayout clearUsernameButton = (LinearLayout) this.findDialogView(dialog, "ll_login_account_delete");
				clearUsernameButton.setOnClickListener(new ClearTextOnClickListener(this, usernameInput));
				usernameInput.setOnFocusChangeListener(new ClearButtonGoneFocusListener(this, clearUsernameButton, usernameInput));
				usernameInput.addTextChangedListener(new ClearButtonVisibilityWatcher(this, clearUsernameButton));
				EditText passwordInput = (EditText) this.findDialogView(dialog, "et_login_password");
				LinearLayout clearPwdButton = (LinearLayout) this.findDialogView(dialog, "ll_login_delete");
				passwordInput.setTypeface(Typeface.SANS_SERIF);
				passwordInput.setOnFocusChangeListener(new ClearButtonHiddenFocusListener(this, clearPwdButton, passwordInput));
				passwordInput.addTextChangedListener(new PasswordHideWatcher(this, clearPwdButton));
				clearPwdButton.setOnClickListener(new ClearEditTextOnClickListener(this, passwordInput));
				this.findDialogView(dialog, "tv_register").setOnClickListener(new ShowRegisterListener(this));
				// Both inputs are read at click time by the listener, which is expected to start
				// login.
				this.findDialogView(dialog, "bt_login_right_now").setOnClickListener(new NameLoginListener(this, usernameInput, passwordInput));
				dialog.show();
				break;
			}

			case 104: {
				dialog = new ConfirmDialog(this, "solravik_dialog_usercenter");
				ImageView appIconView = (ImageView) this.findDialogView(dialog, "iv_title_icon");
				// getAppIcon may give null, in which case the layout's own image stays.
				Drawable appIcon = AppUtil.getAppIcon(this);
				if (appIcon != null) {
					appIconView.setImageDrawable(appIcon);
				}
				TextView userNameView = (TextView) this.findDialogView(dialog, "tv_user_name");
				TextView userTipView = (TextView) this.findDialogView(dialog, "tv_user_tip");
				LinearLayout accountPasswordLayout = (LinearLayout) this.findDialogView(dialog, "ll_account_password");
				LinearLayout bindAccountLayout = (LinearLayout) this.findDialogView(dialog, "ll_bind_account");
				// A logged-in user is required here, because its account type is read without a
				// null check.
				UserInfo userInfo = SDKManager.getLoginUser();
				// Anonymous users get a fixed prefix on their name, the bind entry and the tip.
				// Other users get the password-change entry instead.
				if (userInfo.getAccountType() == AccountType.TYPE_ACCOUNT_ANONYMOUS) {
					userNameView.setText("游客" + userInfo.getUsername());
					bindAccountLayout.setVisibility(View.VISIBLE);
					userTipView.setVisibility(View.VISIBLE);
					accountPasswordLayout.setVisibility(View.GONE);
				} else {
					userNameView.setText(userInfo.getUsername());
					bindAccountLayout.setVisibility(View.GONE);
					userTipView.setVisibility(View.GONE);
					accountPasswordLayout.setVisibility(View.VISIBLE);
				}
				bindAccountLayout.setOnClickListener(new ShowBindAccountListener(this));
				this.findDialogView(dialog, "ll_exit_account").setOnClickListener(new LogoutClickListener(this));
				this.findDialogView(dialog, "rl_back").setOnClickListener(new FinishClickListener(this));
				accountPasswordLayout.setOnClickListener(new ShowModifyPasswordListener(this));
				dialog.show();
				break;
			}

			case 101: {
				dialog = new ConfirmDialog(this, "solravik_dialog_choose_account");
				this.findDialogView(dialog, "rl_back").setOnClickListener(new CloseClickListener(this));
				this.findDialogView(dialog, "tv_choose_others").setOnClickListener(new ChooseOtherLoginListener(this));
				accountLayout = (LinearLayout) this.findDialogView(dialog, "ll_account");
				accountNameView = (TextView) this.findDialogView(dialog, "tv_account");
				// loadAccounts refills the list, and the first record the database returned
				// becomes the shown account.
				if (loadAccounts()) {
					selectedAccountIndex = 0;
					showCurrentAccount();
				}
				// Calls loadAccounts again. The pull-down arrow is visible only when at least one
				// saved account exists.
				this.findDialogView(dialog, "ll_pull_down").setVisibility(loadAccounts() ? View.VISIBLE : View.GONE);
				pullIcon = (ImageView) this.findDialogView(dialog, "iv_down_pull");
				accountLayout.setOnClickListener(new SwitchAccountClickListener(this));
				this.findDialogView(dialog, "bt_login_right_now").setOnClickListener(new SelectedAccountClickListener(this));
				dialog.show();
				break;
			}
		}
	}

	/**
	 * Precondition: payResultReceiver is registered or null. Only the tag 800 branch of onCreate
	 * registers it, and Android's unregisterReceiver throws on a receiver that is not registered.
	 * The first result unregisters it and sets it to null, so any later result is dropped.
	 */
	private void finishWithResult(int resultCode, String result) {
		if (payResultReceiver == null) {
			return;
		}
		unregisterReceiver(this.payResultReceiver);
		payResultReceiver = null;
		// With no listener set, the result is dropped, but the activity still finishes.
		CallbackListener callback = WPGameSDK.getInstance().getCallbackListener();
		if (callback != null) {
			callback.onPayResult(resultCode, result);
		}
		// Reached only while the receiver was still set, so a second call neither reports nor
		// finishes.
		finish();
	}

	/**
	 * Checks the WeChat app id and the required pay fields, then shows a loading dialog. It builds
	 * and signs the pay/get_order request and posts it. PayOrderCallback receives the loading
	 * dialog, params, method and activity to handle the reply. Every early exit reports
	 * CODE_PAY_FAIL through finishWithResult.
	 */
	final void startPay(Activity paramActivity, final PayParams payParams, final PayMethod method) {
		boolean isValid = true;
		// The WeChat app id is checked first. Without it the pay request cannot be built, and the
		// activity finishes with CODE_PAY_FAIL before the other parameters are looked at.
		if ((method == PayMethod.METHOD_WEIXIN) && (TextUtils.isEmpty(SDKManager.getWeixinAppId()))) {
			Logger.error("请在AndroidManifest.xml中配置meta-data的WEIXIN_APPID值!");
			finishWithResult(WCode.CODE_PAY_FAIL, "请在AndroidManifest.xml中配置meta-data的WEIXIN_APPID值!");
			return;
		}
		if (payParams == null) {
			Logger.error("支付参数为空!");
			isValid = false;
		} else if (TextUtils.isEmpty(payParams.getSid())) {
			Logger.error("服务器id(sid)未传");
			isValid = false;
		} else if (TextUtils.isEmpty(payParams.getProductid())) {
			Logger.error("商品标识(productid)未传");
			isValid = false;
		} else if (TextUtils.isEmpty(payParams.getChannelid())) {
			Logger.error("渠道ID(channelid)未传");
			isValid = false;
		}
		// Any missing required field ends the activity with CODE_PAY_FAIL and the fixed message,
		// never with a partial request.
		if (!isValid) {
			finishWithResult(WCode.CODE_PAY_FAIL, "参数不全");
			return;
		}
		// The loading dialog can be cancelled with back but not by touching outside it. This
		// method dismisses it only when signing fails.
		final LoadingDialog progress = new LoadingDialog(paramActivity, ResourceUtil.getStyleId(paramActivity, "LoadingDialog"));
		progress.show();
		progress.setCancelable(true);
		progress.setCanceledOnTouchOutside(false);
		// The TreeMap keeps keys in StringComparator order, which fixes the order buildSignedQuery
		// sees them in.
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		// METHOD_ALL or any other method adds no pay_type key.
		if (method == PayMethod.METHOD_ALIPAY) {
			params.put("pay_type", "alipay");
		} else if (method == PayMethod.METHOD_WEIXIN) {
			params.put("pay_type", "weixin");
		}
		String sid = payParams.getSid();
		params.put("sid", TextUtils.isEmpty(sid) ? "1" : sid);
		params.put("uid", SDKManager.getOpenId());
		params.put("productid", payParams.getProductid());
		params.put("channelid", payParams.getChannelid());
		params.put("client_type", "2");
		// Anything other than TYPE_USD, including null, is sent as CNY.
		if (payParams.getCurrency() == CurrencyType.TYPE_USD) {
			params.put("currency", "USD");
		} else {
			params.put("currency", "CNY");
		}
		params.put("level", String.valueOf(payParams.getLevel()));
		params.put("cid", String.valueOf(payParams.getCid()));
		params.put("totalmoney", String.valueOf(payParams.getTotalmoney()));
		params.put("other_param", payParams.getOther_param());
		params.put("productid_name", payParams.getProductid_name());
		params.put("sort", "1");
		params.put("appid", SDKManager.getAppId());
		params.put("equipment", DeviceIdUtil.getUniqueId(paramActivity));
		Logger.info("signParam = " + params.toString());
		// The signature covers every parameter put so far, so "sign" itself is not part of the
		// signed query.
		String signature = SdkUtil.hmacSha1(SdkUtil.buildSignedQuery("pay/get_order", params), SDKManager.getAppKey());
		Logger.info("result = " + signature);
		if ((signature != null) && (!TextUtils.isEmpty(signature))) {
			params.put("sign", signature);
			// In debug mode the order goes over http to port 8080 on the host named by the
			// "wpsdk.host" system property, or its default. Otherwise it goes to the https pay
			// base.
			String url = (SDKConfig.getInstance().isDebugMode() ? "http://" + System.getProperty("wpsdk.host", "203.0.113.10") + ":8080/" : "https://pay.sdk.example/") + "pay/get_order";
			HttpHelper.postSilently(paramActivity, url, params, new PayOrderCallback(this, progress, payParams, method, paramActivity));
		} else {
			Logger.error("登录参数错误!");
			progress.dismiss();
			// Unlike a validation failure, a signing failure reports the caller's other_param as
			// the result text.
			finishWithResult(WCode.CODE_PAY_FAIL, payParams.getOther_param());
		}
	}

	/**
	 * Reads the "key" object of the order reply and copies its merchant id, prepay id, nonce,
	 * timestamp and sign into a PayReq. The request is then sent through the WeChat API, which is
	 * created with the manifest app id. Any missing field throws JSONException to the caller
	 * before anything is sent.
	 */
	static void sendWeixinPayRequest(Activity activity, JSONObject order) throws JSONException {
		String appId = SDKManager.getWeixinAppId();
		IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
		Logger.info("weixin Order = " + order.toString());
		JSONObject key = order.getJSONObject("key");
		String mchId = key.getString("mch_id");
		String prepayId = key.getString("prepay_id");
		String nonceStr = key.getString("noncestr");
		String timeStamp = key.getString("timestamp");
		String sign = key.getString("sign");
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = mchId;
		req.prepayId = prepayId;
		// WeChat app pay expects this fixed package value rather than one from the server.
		req.packageValue = "Sign=WXPay";
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.sign = sign;
		api.sendReq(req);
	}

	/**
	 * Gives the separate listener and callback classes a way to reach the private
	 * finishWithResult.
	 */
	static void notifyPayResult(SDKActivity activity, int resultCode, String result) {
		activity.finishWithResult(resultCode, result);
	}

	static void executePayTask(SDKActivity activity, Activity payActivity, String payInfo, String extra) {
		// The pay info string is the task's only execute argument. extra goes to its constructor.
		new AlipayTask(activity, payActivity, extra).execute(new String[]{payInfo});
	}

	/**
	 * Stores the account in SDKManager and finishes. Because loginSucceeded is set first,
	 * onDestroy then passes the account to onLoginResult if a listener exists.
	 */
	static void completeLogin(SDKActivity activity, Account account) {
		activity.loginSucceeded = true;
		activity.loggedAccount = account;
		SDKManager.setAccount(activity.loggedAccount);
		activity.finish();
	}

	/**
	 * Signs phone, sort and appid for account/send_code and posts with a progress dialog.
	 * SendCodeCallback handles the reply. If signing fails, it only logs, and the user sees
	 * nothing.
	 */
	static void sendVerifyCode(SDKActivity activity, String phone) {
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		params.put("phone", phone);
		params.put("sort", "1");
		params.put("appid", SDKManager.getAppId());
		Logger.info("verifyCode = " + params.toString());
		String signature = SdkUtil.hmacSha1(SdkUtil.buildSignedQuery("account/send_code", params), SDKManager.getAppKey());
		Logger.info("result = " + signature);
		if ((signature != null) && (!TextUtils.isEmpty(signature))) {
			params.put("sign", signature);
			HttpHelper.postWithDialog(activity, ServerConfig.getBaseUrl() + "account/send_code", params, new SendCodeCallback(activity));
		} else {
			Logger.error("参数错误!");
		}
	}

	static void login(SDKActivity activity, String username, String password, AccountType accountType) {
		// The password goes through Md5Util before sending. The raw value is handed to
		// LoginCallback. getBytes uses the platform charset, and a null password throws here.
		String encodedPassword = Md5Util.md5Hex(password.getBytes());
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		params.put("username", username);
		params.put("sort", "1");
		params.put("appid", SDKManager.getAppId());
		params.put("password", encodedPassword);
		// only the keys are logged, the values hold the password
		Logger.info("signParam = " + params.keySet());
		String signQuery = SdkUtil.buildSignedQuery("user/login", params);
		String signature = SdkUtil.hmacSha1(signQuery, SDKManager.getAppKey());
		Logger.info("result = " + signature);
		if ((signature != null) && (!TextUtils.isEmpty(signature))) {
			params.put("sign", signature);
			// LoginCallback gets the raw password and the account type, not the hashed value that
			// was sent.
			HttpHelper.postWithDialog(activity, ServerConfig.getBaseUrl() + "user/login", params, new LoginCallback(activity, username, password, accountType));
		} else {
			Logger.error("登录参数错误!");
		}
	}

	/**
	 * Only the old password is hashed with Md5Util. The new one is sent as entered and also handed
	 * to ChangePasswordCallback. A null old password throws at getBytes.
	 */
	static void changePassword(SDKActivity activity, String oldPassword, String newPassword, ConfirmDialog passwordDialog) {
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		params.put("new_password", newPassword);
		params.put("old_password", Md5Util.md5Hex(oldPassword.getBytes()));
		params.put("sort", "1");
		params.put("appid", SDKManager.getAppId());
		params.put("open_id", SDKManager.getOpenId());
		Logger.info("signParam = " + params.keySet());
		String signature = SdkUtil.hmacSha1(SdkUtil.buildSignedQuery("user/change_pass", params), SDKManager.getAppKey());
		Logger.error("result = " + signature);
		if ((signature != null) && (!TextUtils.isEmpty(signature))) {
			params.put("sign", signature);
			HttpHelper.postWithDialog(activity, ServerConfig.getBaseUrl() + "user/change_pass", params, new ChangePasswordCallback(activity, passwordDialog, newPassword));
		} else {
			Logger.error("参数错误!");
		}
	}

	/**
	 * Sends the password as entered, unlike login, together with the logged-in user's token. It
	 * requires getLoginUser to be non-null. BindAccountCallback gets the bind dialog.
	 */
	static void bindAccount(SDKActivity activity, String username, String password, String code, ConfirmDialog bindDialog) {
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		params.put("username", username);
		params.put("password", password);
		params.put("token", SDKManager.getLoginUser().getToken());
		params.put("sort", "1");
		// a phone number as user name also needs the verification code
		if (ValidateUtil.isPhoneNumber(username)) {
			params.put("phone", username);
			params.put("code", code);
		}
		params.put("appid", SDKManager.getAppId());
		params.put("open_id", SDKManager.getOpenId());
		Logger.info("signParam = " + params.keySet());
		String signature = SdkUtil.hmacSha1(SdkUtil.buildSignedQuery("user/bind_account", params), SDKManager.getAppKey());
		Logger.error("result = " + signature);
		if ((signature != null) && (!TextUtils.isEmpty(signature))) {
			params.put("sign", signature);
			HttpHelper.postWithDialog(activity, ServerConfig.getBaseUrl() + "user/bind_account", params, new BindAccountCallback(activity, bindDialog));
		} else {
			Logger.error("参数错误!");
		}
	}

	/**
	 * Sends the password as entered. code and phone are added only when non-empty. For example, an
	 * account-only registration with empty phone and code signs just username, sort, appid and
	 * password.
	 */
	static void register(SDKActivity activity, String username, String password, String phone, String code, AccountType accountType) {
		TreeMap<String, String> params = new TreeMap(new StringComparator());
		params.put("username", username);
		params.put("sort", "1");
		params.put("appid", SDKManager.getAppId());
		params.put("password", password);
		if ((code != null) && (!TextUtils.isEmpty(code))) {
			params.put("code", code);
		}
		if ((phone != null) && (!TextUtils.isEmpty(phone))) {
			params.put("phone", phone);
		}
		Logger.info("signParam = " + params.keySet());
		String signature = SdkUtil.hmacSha1(SdkUtil.buildSignedQuery("user/register", params), SDKManager.getAppKey());
		Logger.info("result = " + signature);
		if ((signature != null) && (!TextUtils.isEmpty(signature))) {
			params.put("sign", signature);
			HttpHelper.postWithDialog(activity, ServerConfig.getBaseUrl() + "user/register", params, new RegisterCallback(activity, username, password, accountType));
		} else {
			Logger.error("参数错误!");
		}
	}

	/**
	 * Synchronized on the activity. It clears and refills the same list object, so an adapter
	 * built over accountList reads the refreshed rows. It returns true when at least one account
	 * loaded.
	 */
	final synchronized boolean loadAccounts() {
		accountList.clear();
		UserDatabase.getInstance(this).loadUsers(accountList);
		return accountList.size() > 0;
	}

	/**
	 * Needs pullIcon, which only step 101 assigns. The arrow resets to down even when no popup is
	 * open.
	 */
	final void hideAccountPopup() {
		pullIcon.setImageResource(ResourceUtil.getDrawableId(this, "solravik_icon_down"));
		if (accountPopup != null) {
			accountPopup.dismiss();
			accountPopup = null;
		}
	}

	/**
	 * Built for every tag but registered only on the tag 800 path. That is why onDestroy checks
	 * the tag before calling finishWithResult, which would otherwise unregister a receiver that
	 * was never registered.
	 */
	private BroadcastReceiver payResultReceiver = new WxPayReceiver(this);

	/**
	 * Requires selectedAccountIndex to be a valid index into accountList. Anonymous accounts get
	 * the same fixed prefix as the user center.
	 */
	final void showCurrentAccount() {
		final UserInfo account = (UserInfo) accountList.get(selectedAccountIndex);
		if (account.getAccountType() == AccountType.TYPE_ACCOUNT_ANONYMOUS) {
			accountNameView.setText("游客" + account.getUsername());
		} else {
			accountNameView.setText(account.getUsername());
		}
	}

	/**
	 * Removes the row from the list only when UserDatabase reports a successful delete. Deleting
	 * the last account clears the selection, closes the popup and returns to step 100. Otherwise
	 * the shown account is found by comparing the deleted row's display text with the text on
	 * screen.
	 */
	static void deleteAccount(SDKActivity activity, int position) {
		UserInfo account = (UserInfo) activity.accountList.get(position);
		Logger.info("===onAccountDelete==position=" + position);
		if (UserDatabase.getInstance(activity).deleteUser(account)) {
			activity.accountList.remove(position);
			if (activity.accountList.size() <= 0) {
				activity.selectedAccountIndex = -1;
				activity.hideAccountPopup();
				activity.showStep(100);
			} else {
				String username = account.getUsername();
				// the shown account was deleted: fall back to the first one
				if ((account.getAccountType() == AccountType.TYPE_ACCOUNT_ANONYMOUS ? "游客" + account.getUsername() : username).trim()
						.equals(activity.accountNameView.getText().toString().trim())) {
					activity.selectedAccountIndex = 0;
					activity.showCurrentAccount();
				} else if (position < activity.selectedAccountIndex) {
					// the shown account moved up one place
					activity.selectedAccountIndex--;
				}
			}
		}
	}

	/**
	 * Returns the new value too, so a caller can reset and use it in one expression.
	 */
	static int resetCountdown(SDKActivity activity) {
		activity.countdownSeconds = 60;
		return 60;
	}

	/**
	 * Closes the popup if it is showing. Otherwise it flips the arrow up, reloads accounts and
	 * opens a new popup under accountLayout.
	 */
	static void toggleAccountPopup(SDKActivity activity) {
		if ((activity.accountPopup != null) && (activity.accountPopup.isShowing())) {
			activity.hideAccountPopup();
		} else {
			activity.pullIcon.setImageResource(ResourceUtil.getDrawableId(activity, "solravik_icon_up"));
			View popupView = View.inflate(activity, ResourceUtil.getLayoutId(activity, "solravik_pop_history_account"), null);
			activity.accountListView = popupView.findViewById(ResourceUtil.getViewId(activity, "lv_account"));
			// With no saved accounts, the popup still opens, but its list has no adapter.
			if (activity.loadAccounts()) {
				AccountListAdapter adapter = new AccountListAdapter(activity.accountList, activity);
				// The handler gets the adapter so it can act on the tapped row.
				adapter.setListener(new AccountSelectHandler(activity, adapter));
				activity.accountListView.setAdapter(adapter);
				activity.accountListView.setDivider(activity.getResources().getDrawable(ResourceUtil.getColorId(activity, "dividing_line_color")));
				activity.accountListView.setDividerHeight(1);
				ViewGroup.LayoutParams layoutParams = activity.accountListView.getLayoutParams();
				// room for two rows of 50dp
				layoutParams.height = AppUtil.dpToPx(activity, 50) * 2;
				activity.accountListView.setLayoutParams(layoutParams);
			}
			// The popup is 225 dp wide and as tall as its content.
			activity.accountPopup = new PopupWindow(popupView, AppUtil.dpToPx(activity, 225), ViewGroup.LayoutParams.WRAP_CONTENT);
			activity.accountPopup.showAsDropDown(activity.accountLayout);
		}
	}

	/**
	 * Shows the bind dialog without storing it in dialog, so showStep and onDestroy do not dismiss
	 * it. Its back listener and BindAccountClickListener both receive it.
	 */
	static void showBindAccountDialog(SDKActivity activity) {
		ConfirmDialog bindDialog = new ConfirmDialog(activity, "solravik_dialog_bind_account");
		activity.findDialogView(bindDialog, "rl_back").setOnClickListener(new CancelDialogClickListener(activity, bindDialog));
		EditText accountInput = (EditText) activity.findDialogView(bindDialog, "et_input_account");
		LinearLayout verifyCodeLayout = (LinearLayout) activity.findDialogView(bindDialog, "ll_verify_code");
		// The watcher receives the verification-code row and works on it as the account text
		// changes.
		accountInput.addTextChangedListener(new PhoneInputWatcher(activity, verifyCodeLayout));
		EditText passwordInput = (EditText) activity.findDialogView(bindDialog, "et_password");
		EditText codeInput = (EditText) activity.findDialogView(bindDialog, "et_phone_code");
		// Takes over timeCodeView from any register dialog built earlier.
		activity.timeCodeView = (TextView) activity.findDialogView(bindDialog, "tv_time_code");
		activity.timeCodeView.setOnClickListener(new BindSendCodeClickListener(activity, accountInput));
		activity.findDialogView(bindDialog, "bt_bind_right_now").setOnClickListener(new BindAccountClickListener(activity, accountInput, passwordInput, codeInput, bindDialog));
		bindDialog.show();
	}

	/**
	 * Like the bind dialog, this one is kept out of the dialog field. Its inputs are read by
	 * ChangePasswordClickListener at click time.
	 */
	static void showModifyPasswordDialog(SDKActivity activity) {
		ConfirmDialog passwordDialog = new ConfirmDialog(activity, "solravik_dialog_modify_password");
		activity.findDialogView(passwordDialog, "rl_back").setOnClickListener(new DismissDialogClickListener(activity, passwordDialog));
		EditText oldPasswordInput = (EditText) activity.findDialogView(passwordDialog, "et_old_password");
		EditText newPasswordInput = (EditText) activity.findDialogView(passwordDialog, "et_new_password");
		activity.findDialogView(passwordDialog, "bt_modify_right_now").setOnClickListener(new ChangePasswordClickListener(activity, oldPasswordInput, newPasswordInput, passwordDialog));
		passwordDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra counts as 600. A value other than 600, 700 or 800 builds no screen.
		int uiTag = intent.getIntExtra("tag_ui", 600);
		if (uiTag == 600) {
			loginSucceeded = false;
			accountList = new ArrayList();
			// Saved accounts lead to the chooser at step 101; with none saved, the method choice
			// at step 100 is shown.
			hasHistoryAccounts = loadAccounts();
			if (hasHistoryAccounts) {
				showStep(101);
			} else {
				showStep(100);
			}
		} else if (uiTag == 700) {
			// Marked as logged in so the user center can show. No account is set here, so
			// onDestroy reports nothing unless completeLogin runs.
			loginSucceeded = true;
			accountList = new ArrayList();
			hasHistoryAccounts = loadAccounts();
			showStep(104);
		} else if (uiTag == 800) {
			// Registered before startPay, because startPay can call finishWithResult at once, and
			// that method unregisters this receiver.
			registerReceiver(this.payResultReceiver, new IntentFilter("cn.solravik.wpsdk.action.wxpay"));
			payParams = ((PayParams) intent.getSerializableExtra("param"));
			PayMethod method = (PayMethod) intent.getSerializableExtra("method");
			// METHOD_ALL shows a method-choice dialog whose listeners receive this activity and
			// payParams. Any other value, including null, goes straight to startPay.
			if (method == PayMethod.METHOD_ALL) {
				final ConfirmDialog paySelection = new ConfirmDialog(this, "solravik_dialog_pay_method");
				paySelection.findViewById(ResourceUtil.getViewId(this, "rl_back")).setOnClickListener(new PayCancelClickListener(this, paySelection, payParams));
				paySelection.findViewById(ResourceUtil.getViewId(this, "rl_pay_by_weixin")).setOnClickListener(new WeixinPayClickListener(this, paySelection, this, payParams));
				paySelection.findViewById(ResourceUtil.getViewId(this, "rl_pay_by_alipay")).setOnClickListener(new AlipayClickListener(this, paySelection, this, payParams));
				paySelection.show();
			} else {
				startPay(this, payParams, method);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any remaining step dialog and popup before the login or pay result is reported.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (accountPopup != null) {
			accountPopup.dismiss();
			accountPopup = null;
		}
		CallbackListener listener = WPGameSDK.getInstance().getCallbackListener();
		// All three conditions are needed. A closed login screen with no success reports nothing.
		if ((this.loginSucceeded) && (listener != null) && (loggedAccount != null)) {
			listener.onLoginResult(loggedAccount);
		}
		// A pay screen left before any result, e.g. by back, releases its receiver and cancels.
		if ((getIntent().getIntExtra("tag_ui", 600) == 800) && (payResultReceiver != null)) {
			finishWithResult(WCode.CODE_PAY_CANCEL, payParams.getOther_param());
		}
	}

	/**
	 * -1 means no account is selected. Step 101 sets it to 0 after a successful load, and
	 * deleteAccount keeps it on the shown row or back at -1.
	 */
	int selectedAccountIndex = -1;
}
