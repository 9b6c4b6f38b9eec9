/*
 * Binder returned from onBind, which lets a bound client reach the RestTokenService instance
 * directly.
 */
package com.syvezo.common.service;

import android.os.Binder;

public class ServiceBinder extends Binder {

	final RestTokenService service;

	public ServiceBinder(RestTokenService service) {
		super();
		this.service = service;
	}

	public RestTokenService getService() {
		return service;
	}

}
