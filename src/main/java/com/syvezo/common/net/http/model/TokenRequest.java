package com.syvezo.common.net.http.model;

/**
 * Body of a token request: the app id, the server's timestamp and their signature.
 */
public class TokenRequest {
	private String appId;
	private long timestamp;
	private String authSign;

	/**
	 * There are no getters: the fields are written out by serialising the object.
	 */
	public TokenRequest(String appId, long timestamp, String authSign) {
		this.appId = appId;
		this.timestamp = timestamp;
		this.authSign = authSign;
	}
}
