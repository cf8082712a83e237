/*
 * Runnable that AsyncHttpRequest.send hands to its pool; on the pool thread it runs the owner's
 * blocking doRequest, always as POST.
 */
package cn.solravik.wpsdk.net;

import java.util.Map;

final class RequestTask implements Runnable {
    final Map params;
    final ResponseHandler callback;
    final AsyncHttpRequest owner;

    RequestTask(AsyncHttpRequest asyncHttpRequest, Map params,
            ResponseHandler responseHandler) {
        owner = asyncHttpRequest;
        this.params = params;
        callback = responseHandler;
    }

    @Override
    public final void run() {
        owner.doRequest(RequestMethod.POST, params, callback);
    }
}
