/*
 * Content type and length of a response, sent with START; -1 means unknown length.
 */
package cn.solravik.wpsdk.net;

public final class ResponseInfo {
	private String contentType = null;
	private int contentLength = -1;
	
	public ResponseInfo(){}
	
	public ResponseInfo(String contentType, int length){
		this.contentType = contentType;
		this.contentLength = length;
	}
	
}
