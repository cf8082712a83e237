/*
 * Response handler behind HttpHelper. It dismisses the optional loading dialog and turns transport
 * failures into a network toast. It reads the JSON field rs to split server replies into success
 * (rs 0) and failure, with a fixed toast for known error codes. All its callbacks arrive on the
 * main looper, so the toasts and dialog calls run there.
 */
package cn.solravik.wpsdk.net;

import android.content.Context;
import android.text.TextUtils;

import cn.solravik.wpsdk.dialog.LoadingDialog;
import cn.solravik.wpsdk.utils.AppUtil;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.ResourceUtil;
import cn.solravik.wpsdk.utils.ToastUtil;

import org.json.JSONObject;

final class DialogResponseHandler extends TextResponseHandler {

	private final Context context;
	private final HttpCallback listener;
	private final LoadingDialog dialog;

	DialogResponseHandler(Context context, LoadingDialog dialog, HttpCallback listener) {
		this.context = context;
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		if (dialog != null)
			dialog.dismiss();
	}

	@Override
	public final void onFailure(String error) {
		if (dialog != null) {
			dialog.dismiss();
		}

		Logger.error("error: failInfo = " + error);

		ToastUtil.showToast(context,
				AppUtil.getStringRes(context, ResourceUtil.getStringId(context, "check_network")));

		if (listener != null)
			listener.onFailure(error);
	}

	/**
	 * 网络通信结果处理
	 */
	@Override
	public final void onTextSuccess(String jsonStr) {

		Logger.info("http return json:" + jsonStr);

		// -1 stands for a missing, empty or unparsable reply, which then falls into the failure
		// branch without a code toast.
		int code = -1;
		if (dialog != null)
			dialog.dismiss();

		if (!TextUtils.isEmpty(jsonStr)) {
			try {

				JSONObject json = new JSONObject(jsonStr);
				code = json.getInt("rs");
			} catch (Exception e) {
				Logger.error("===>error =" + e.getMessage());
			}
		}

		// For example {"rs":1003,...} shows the wrong-password toast and then hands the whole JSON
		// text, not an error message, to listener.onFailure.
		if (code == 0) {
			if (listener != null)
				listener.onSuccess(jsonStr);
		} else {
			Logger.error("Request fail!,reason : " + code);
			switch (code) {
			case 1002:
				ToastUtil.showToast(context, "账号不存在");
				break;
			case 1003:
				ToastUtil.showToast(context, "密码错误");
				break;
			case 1004:
				ToastUtil.showToast(context, "密码太长");
				break;
			case 1000:
				ToastUtil.showToast(context, "账号已存在");
				break;
			case 1001:
				ToastUtil.showToast(context, "账号创建失败");
				break;
			case 1008:
				ToastUtil.showToast(context, "该账号已绑定手机号");
				break;
			case 3001:
				ToastUtil.showToast(context, "短信验证码发送太频繁");
				break;
			case 3002:
				ToastUtil.showToast(context, "短信验证码错误");
				break;
			default:
				break;
			}
			if (listener != null)
				listener.onFailure(jsonStr);
		}
	}
}
