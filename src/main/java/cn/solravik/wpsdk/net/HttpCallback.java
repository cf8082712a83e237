/*
 * Outcome callback for a request; onFailure receives either an error description or the response
 * body.
 */
package cn.solravik.wpsdk.net;

public interface HttpCallback {
	public void onSuccess(String text);
	
	public void onFailure(String error);
}
