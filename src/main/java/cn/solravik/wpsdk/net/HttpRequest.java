/*
 * Blocking HTTP client over HttpURLConnection, run on whatever thread calls doRequest. doRequest
 * opens the stored URL, applies the added headers and, for POST, writes form-encoded parameters.
 * Then the ResponseHandler reads the reply. Outcomes travel as messages to the handler's
 * ResultHandler, not as return values.
 */
package cn.solravik.wpsdk.net;

import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpRequest {
	private String url = null;
	private URL parsedUrl = null;
	/**
	 * Keys and values are cast to String when applied; addHeader only accepts Strings.
	 */
	private Map headers = null;
	/**
	 * Both timeouts are in milliseconds, so connect and read each wait up to 8 seconds.
	 */
	private int connectTimeout = 8000;
	private int readTimeout = 8000;

	public HttpRequest(String url) {
		this.url = url;
		headers = new HashMap();
	}

	private HttpURLConnection applyHeaders(HttpURLConnection huc) {
		for (Map.Entry e : (Set<Map.Entry>) headers.entrySet()) {
			huc.setRequestProperty((String) e.getKey(), (String) e.getValue());
		}

		return huc;
	}

	/**
	 * Encodes the map that doRequest passes in with the request parameters. Each key and value is
	 * URL-encoded as UTF-8 and joined as k=v pairs with &, in the map's iteration order. For
	 * example a mapped to "1 2" and b to "x" gives "a=1+2&b=x". A null map gives an empty body.
	 */
	private static byte[] encodeParams(Map headers)
			throws UnsupportedEncodingException {
		if (headers == null) {
			return new byte[0];
		}

		StringBuilder encodedParams = new StringBuilder();
		for (Map.Entry e : (Set<Map.Entry>) headers.entrySet()) {
			encodedParams.append(URLEncoder.encode((String) e.getKey(), "utf-8"));
			encodedParams.append("=");
			encodedParams.append(URLEncoder.encode((String) e.getValue(), "utf-8"));
			encodedParams.append("&");
		}

		String paramString;
		// The length check keeps an empty map from losing a character; otherwise it drops the
		// trailing &.
		if (encodedParams.length() > 0) {
			paramString = encodedParams.substring(0, encodedParams.length() - 1);
		} else {
			paramString = encodedParams.toString();
		}

		return paramString.getBytes("utf-8");
	}

	public void send(Map params,
			ResponseHandler responseHandler) {
		doRequest(RequestMethod.POST, params, responseHandler);
	}

	public final void doRequest(int method, Map params,
			ResponseHandler responseHandler) {
		HttpURLConnection connection = null;
		try {
			parsedUrl = new URL(url);
			connection = (HttpURLConnection) parsedUrl.openConnection();
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);

			applyHeaders(connection);

			// Any method value other than GET is sent as POST.
			if (method == RequestMethod.GET) {
				// Set method and connect
				connection.setRequestMethod("GET");
			} else {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);

				// Build post text
				byte[] paramData = encodeParams(params);

				// Write param data to writer
				connection
						.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				// Counts encoded bytes, not characters.
				connection.setRequestProperty("Content-Length",
						Integer.toString(paramData.length));
				OutputStream post = connection.getOutputStream();
				post.write(paramData);
				post.flush();
				post.close();
			}

			// handleResponse posts its own outcome followed by FINISH; an IOException thrown
			// before it is reached posts only FAILURE from the catch below.
			responseHandler.handleResponse(connection);
		} catch (IOException e) {
			// If there was an error, call onError
			responseHandler.handler.sendMessage(Message.obtain(
					responseHandler.handler, ResultHandler.FAILURE, e.toString()));
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public final void addHeader(String key, String value) {
		headers.put(key, value);
	}
}
