/*
 * Binder returned from onBind; it only keeps a reference to the service.
 */
package com.syvezo.advert.service;

import android.os.Binder;

public class TokenBinder extends Binder {
	final AdvertTokenService service;

	public TokenBinder(AdvertTokenService service) {
		this.service = service;
	}
}
