/*
 * Posts form parameters asynchronously, either silently or behind a cancellable loading dialog.
 * Both paths build a fresh AsyncHttpRequest per call and route its result through
 * DialogResponseHandler to the HttpCallback.
 */
package cn.solravik.wpsdk.net;

import android.content.Context;

import cn.solravik.wpsdk.dialog.LoadingDialog;
import cn.solravik.wpsdk.utils.Logger;
import cn.solravik.wpsdk.utils.ResourceUtil;

import java.util.Map;

public final class HttpHelper {
	public static void postSilently(Context context, String url, Map params,
			HttpCallback listener) {

		Logger.info("request url:" + url);
		AsyncHttpRequest request = new AsyncHttpRequest(url);
		request.addHeader("Connection", "keep-alive");
		// With a null dialog, DialogResponseHandler only shows toasts and calls the listener.
		request.send(params, new DialogResponseHandler(context, null, listener));
	}

	public static void postWithDialog(Context context, String url, Map params,
			HttpCallback listener) {
		// Shown before the request starts. DialogResponseHandler dismisses it on finish, success
		// and failure.
		LoadingDialog dialog = new LoadingDialog(context,
				ResourceUtil.getStyleId(context, "LoadingDialog"));
		// Because it shows a dialog, this method must be called on the UI thread; params must be
		// non-null because its key set is logged below.
		dialog.show();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		// only the keys are logged, the values hold passwords
		Logger.error("param:" + params.keySet());

		Logger.error("request url:" + url);
		AsyncHttpRequest request = new AsyncHttpRequest(url);
		request.addHeader("Connection", "keep-alive");
		request.send(params, new DialogResponseHandler(context, dialog,
				listener));
	}
}
