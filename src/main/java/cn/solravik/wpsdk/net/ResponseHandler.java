/*
 * Base for response handlers. handleResponse reads a connection on the request thread and posts
 * START, SUCCESS or FAILURE, then FINISH, to a ResultHandler on the main looper. There onSuccess,
 * onFailure and onFinish are called.
 */
package cn.solravik.wpsdk.net;

import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class ResponseHandler {
	/**
	 * Bound to the main looper, so the callbacks run on the UI thread whatever thread did the
	 * request.
	 */
	ResultHandler handler = new ResultHandler(Looper.getMainLooper(), this);
	
	public void onFinish(){		
	}
	
	public abstract void onSuccess(byte[] responseBody);
	
	public abstract void onFailure(String error);
	
	public final void handleResponse(HttpURLConnection connection){
		try{
			// Only 2xx counts as success; for example 404 posts FAILURE with "Bad Response Code",
			// and the finally block still posts FINISH.
			if(connection.getResponseCode() < 200 || connection.getResponseCode() >= 300){
				//Bad status response
				handler.sendMessage(Message.obtain(handler, ResultHandler.FAILURE, "Bad Response Code"));
				return;
			}else{		
				//Good status response
				int length = connection.getContentLength();
				String contentType = connection.getContentType();
				
				ResponseInfo info = new ResponseInfo(contentType, length);
				handler.sendMessage(Message.obtain(handler, ResultHandler.START, info));
				
				//Read data
				BufferedInputStream is = new BufferedInputStream(connection.getInputStream());
				byte[] data = readStream(is);
				handler.sendMessage(Message.obtain(handler, ResultHandler.SUCCESS, data));				
			}
		}catch(IOException e){
			handler.sendMessage(Message.obtain(handler, ResultHandler.FAILURE, e.toString()));
		}finally{
			connection.disconnect();
			handler.sendMessage(Message.obtain(handler, ResultHandler.FINISH));
		}	
	}
	
	private static byte[] readStream(InputStream is) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[2048];
		int offset;
		// Copies in 2048-byte chunks until read returns -1; an empty body yields an empty array.
		while((offset = is.read(buf, 0, buf.length)) != -1){
			baos.write(buf, 0, offset);
		}
		baos.flush();
		baos.close();
		return baos.toByteArray();
	}
	

}
