/*
 * HttpRequest variant whose send returns at once and runs the blocking POST on a cached thread
 * pool owned by each instance; results reach the handler on the main looper.
 */
package cn.solravik.wpsdk.net;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncHttpRequest extends HttpRequest {
    ExecutorService executor = Executors.newCachedThreadPool();

    public AsyncHttpRequest(String url) {
        super(url);
    }

    @Override
    public final void send(Map params,
            ResponseHandler responseHandler) {
        executor.execute(new RequestTask(this, params, responseHandler));
    }
}
