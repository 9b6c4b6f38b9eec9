/*
 * One cell of the home grid: key picks the action in ServiceListFragment.onItemClick, while label
 * and iconRes are what the cell shows.
 */
package com.syvezo.activity;

class ServiceItem {
	final ServiceListFragment fragment;
	String key;
	String label;
	int iconRes;

	public ServiceItem(ServiceListFragment fragment, String key, String label, int iconRes) {
		this.fragment = fragment;
		this.key = key;
		this.label = label;
		this.iconRes = iconRes;
	}
	
}
