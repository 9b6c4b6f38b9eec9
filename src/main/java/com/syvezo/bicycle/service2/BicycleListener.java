/*
 * Callback the manager fires after a favorite is added or deleted.
 */
package com.syvezo.bicycle.service2;

public interface BicycleListener {
	public void onFavoritesChanged();
}
