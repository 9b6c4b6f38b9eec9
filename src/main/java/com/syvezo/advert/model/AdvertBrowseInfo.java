/*
 * Holds browse statistics for one device: the constructor takes the device id and starts the ad,
 * time and duration lists empty.
 */
package com.syvezo.advert.model;

import com.syvezo.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertBrowseInfo {
	public String udid;
	public List<String> ads;
	public List<Long> statTimes;
	public List<Long> durations;

	public AdvertBrowseInfo() {
		udid = CommonUtils.getDeviceId();
		ads = new ArrayList<String>();
		statTimes = new ArrayList<Long>();
		durations = new ArrayList<Long>();
	}
}
