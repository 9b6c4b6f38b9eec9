/*
 * Generic envelope pairing a response payload of type T with a RestReturnStatus, both plain
 * settable properties.
 */
package com.syvezo.common.net.http.model;

public class BaseRestResponse<T> {

	private T result;
	private RestReturnStatus status;

	public T getResult() {
		return result;
	}

	public RestReturnStatus getStatus() {
		return status;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public void setStatus(RestReturnStatus status) {
		this.status = status;
	}

}
