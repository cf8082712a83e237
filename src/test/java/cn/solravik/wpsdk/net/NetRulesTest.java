/*
 * Runs HttpRequest against a com.sun HttpServer on a free loopback port. Its handler stores the
 * request body and replies with whatever answer and status the test set. post wraps the callback
 * in DialogResponseHandler, idles the main looper and returns the newest outcome as "ok text" or
 * "fail error".
 */
package cn.solravik.wpsdk.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.GameTestBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> results = new ArrayList<String>();
	private HttpServer server;
	private int status = 200;
	private String answer;
	private String body;

	@Before
	public void startServer() throws Exception {
		GameTestBase.resetSdkState();
		// Port 0 lets the system pick a free port; post reads it back from getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			for (int b; (b = in.read()) != -1;) {
				bytes.write(b);
			}
			body = bytes.toString("UTF-8");
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			// The declared length is the UTF-8 byte count, which for Chinese text exceeds the
			// character count.
			exchange.sendResponseHeaders(status, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String post(Map params, String response) {
		answer = response;
		new HttpRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/").send(params,
				new DialogResponseHandler(app, null, new HttpCallback() {
					public void onSuccess(String text) {
						results.add("ok " + text);
					}

					public void onFailure(String error) {
						results.add("fail " + error);
					}
				}));
		// Idling runs the callbacks posted to the main thread; the newest entry is then read, so a
		// call that never answered would fail here.
		shadowOf(Looper.getMainLooper()).idle();
		return results.get(results.size() - 1);
	}

	@Test
	public void formBodyKeepsTheMapOrderInUtf8() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("name", "a b");
		params.put("city", "北京");
		params.put("a", "1+1");
		post(params, "{\"rs\":0}");
		// Map order is kept. The space becomes +, Chinese is percent-encoded as UTF-8 bytes, and a
		// literal + becomes %2B.
		assertEquals("name=a+b&city=%E5%8C%97%E4%BA%AC&a=1%2B1", body);
	}

	@Test
	public void answersGoByRsAndStatus() {
		// rs 0 succeeds with the whole reply. Codes 1000 and 3002 fail with their toasts, while an
		// unknown rs or a non-JSON body fails without one, as the unchanged toast count shows.
		assertEquals("ok {\"rs\":0,\"open_id\":\"x\"}", post(null, "{\"rs\":0,\"open_id\":\"x\"}"));
		assertEquals("fail {\"rs\":1000}", post(null, "{\"rs\":1000}"));
		assertEquals("账号已存在", ShadowToast.getTextOfLatestToast());
		post(null, "{\"rs\":3002}");
		assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		assertEquals("fail {\"rs\":7}", post(null, "{\"rs\":7}"));
		assertEquals("fail <html>", post(null, "<html>"));
		assertEquals(toasts, ShadowToast.shownToastCount());

		// A 500 status fails with Bad Response Code and the network toast, even though the body
		// says rs 0.
		status = 500;
		assertEquals("fail Bad Response Code", post(null, "{\"rs\":0}"));
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
	}
}
