/*
 * Holds click statistics for one device: the constructor takes the device id and starts the ad,
 * time and count lists empty.
 */
package com.syvezo.advert.model;

import com.syvezo.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertClickInfo {
	public String udid;
	public List<String> ads;
	public List<Long> statTimes;
	public List<Integer> nums;

	public AdvertClickInfo() {
		udid = CommonUtils.getDeviceId();
		ads = new ArrayList<String>();
		statTimes = new ArrayList<Long>();
		nums = new ArrayList<Integer>();
	}
}
