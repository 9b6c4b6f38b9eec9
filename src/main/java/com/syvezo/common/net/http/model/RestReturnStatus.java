package com.syvezo.common.net.http.model;

/**
 * The status part of every rest response; code 0 means success.
 */
public class RestReturnStatus {
	private int code;
	private String message;

	/**
	 * Fields are filled by deserialisation, since this class has no setters.
	 */
	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
