/*
 * Decodes the response body and hands the text to onTextSuccess. UTF-8 is the only charset used,
 * since the charset constructor is private. A decoding error goes to onFailure instead.
 */
package cn.solravik.wpsdk.net;

import java.io.UnsupportedEncodingException;

public abstract class TextResponseHandler extends ResponseHandler{
	private String charset = null;
	
	private TextResponseHandler(String charset){
		this.charset = charset;
	}
	
	public TextResponseHandler(){
		this("utf-8");
	}
	
	public abstract void onTextSuccess(String text);
	
	@Override
	public final void onSuccess(byte[] responseBody) {
		try {
			onTextSuccess(new String(responseBody, this.charset));
		} catch (UnsupportedEncodingException e) {
			onFailure(e.toString());
		}
	}
}
