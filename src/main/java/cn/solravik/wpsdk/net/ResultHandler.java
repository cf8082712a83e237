/*
 * Main-looper handler that turns the message codes posted by handleResponse and doRequest into
 * calls on its owning ResponseHandler.
 */
package cn.solravik.wpsdk.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResultHandler extends Handler {
    public static final int START = 0;
    public static final int SUCCESS = 3;
    public static final int FAILURE = 4;
    public static final int FINISH = 2;
    
	ResponseHandler owner;
	
	public ResultHandler(Looper looper, ResponseHandler responseHandler) {
		super(looper);
		owner = responseHandler;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Messages arrive in posting order, so onSuccess or onFailure runs before onFinish.
		// SUCCESS must carry a byte array and FAILURE a String.
		switch (msg.what) {

		case START:
			// 第一次收到响应
			break;
		case SUCCESS:
			owner.onSuccess((byte[]) msg.obj);
			break;
		case FAILURE:
			owner.onFailure((String) msg.obj);
			break;
		case FINISH:
			owner.onFinish();
			break;
		default:
			break;
		}	
	}
}
