/*
 * Checks phone numbers, login fields and passwords against fixed patterns and shows a toast with a
 * string resource looked up by name when a check fails. Each validate method stops at the first
 * failed rule, so only one message appears, and returns false; isPhoneNumber applies the phone
 * pattern without any toast.
 */
package cn.solravik.wpsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidateUtil {

	public static boolean validatePhone(Context ctx, String s) {
		boolean result = true;
		if (TextUtils.isEmpty(s)) {
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "phone_hint")));
			result = false;
		} else if (!matchesPattern(s, "1[0-9]{10}")) {
			result = false;
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "wrong_mobile")));
		}
		return result;
	}

	public static boolean validateLogin(Context ctx, String un, String ps) {
		boolean result = true;
		// Rules run in order: empty username, empty password, username format, password format.
		if (TextUtils.isEmpty(un)) {
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "username_hint")));
			result = false;
		} else if (TextUtils.isEmpty(ps)) {
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "password_hint")));
			result = false;
		} else if (!matchesPattern(un, "[a-zA-Z_0-9]{3,11}")) {
			result = false;
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "username_undesirable")));
		} else if (!matchesPattern(ps, "[a-zA-Z_0-9]{3,11}")) {
			result = false;
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "password_undesirable")));
		}
		return result;
	}

	public static boolean isPhoneNumber(String number) {
		// Unlike the validate methods, there is no empty check first and no toast.
		return matchesPattern(number, "1[0-9]{10}");
	}

	private static boolean matchesPattern(String s, String numberRegex) {
		// The pattern is compiled on every call, and matches() requires the whole string to fit.
		Pattern p = Pattern.compile(numberRegex);
		Matcher m = p.matcher(s);
		return m.matches();
	}

	public static boolean validatePassword(Context ctx, String text) {
		boolean result = true;
		if (TextUtils.isEmpty(text)) {
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "password_hint")));
			result = false;
		} else if (!matchesPattern(text, "[a-zA-Z_0-9]{3,11}")) {
			result = false;
			ToastUtil.showToast(ctx, AppUtil.getStringRes(ctx, ResourceUtil.getStringId(ctx, "password_undesirable")));
		}
		return result;
	}
}
