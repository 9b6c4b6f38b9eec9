/*
 * Token payload holding the token string and its expires value, which TokenCallback treats as
 * seconds.
 */
package com.syvezo.common.net.http.model;

public class TokenResponse {

	private Integer expires;
	private String token;

	public Integer getExpires() {
		return expires;
	}

	public String getToken() {
		return token;
	}

	public void setExpires(Integer expires) {
		this.expires = expires;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
