/*
 * Builds REST routes from the address RegionManager returns for "bus" and issues one request per
 * method through RestClient. Each request gets its own callback class, which receives the expected
 * response type and the caller's ResultCallback. Path parameters are filled in with String.format
 * after buildUrl, so the route templates carry the format specifiers. The class is a singleton
 * created lazily on the first getInstance call, without locking.
 */
package com.syvezo.drivingschool;

import java.lang.reflect.Type;
import java.util.Locale;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;

public class DrivingSchoolApi {

	/**
	 * Resolved once when the class loads; every method reads the server address from it at call
	 * time.
	 */
	private static RegionManager config = RegionManager.getInstance();
	private static DrivingSchoolApi instance;

	public static DrivingSchoolApi getInstance() {
		if (instance == null) {
			instance = new DrivingSchoolApi();
		}
		return instance;
	}

	public void loadNearbySchools(double ms84longitude, double ms84latitude,
			int radius, ResultCallback callback) {
		String route = RestClient.buildUrl(config.getServerAddress("bus", 0), "driverTrainingSchool/nearby/all/%f/%f/%d");
		// Locale.US keeps '.' as the decimal separator whatever the device locale, and %f prints
		// six decimals, e.g. longitude 116.4 becomes "116.400000".
		route = String.format(Locale.US, route, ms84longitude, ms84latitude, radius);
		// A TypeToken subclass keeps the generic list type, which a plain Class object cannot
		// express, so the callback can deserialize a typed list.
		Type type = new DrivingSchoolListType(this).getType();
		RestClient.get(route, new DrivingSchoolNearbyCallback(this, type,
				callback));
	}
	
	public void submitRate(DrivingSchoolRate rate, ResultCallback callback) {
		String route = RestClient.buildUrl(config.getServerAddress("bus", 0), "driverTrainingSchoolComment");
		RestClient.post(route, rate, new DrivingSchoolRateSubmitCallback(this, DrivingSchoolRate.class, callback));
	}
	
	public void loadComments(Integer schoolId, Integer offset, Integer limit, ResultCallback callback) {
		String route = RestClient.buildUrl(config.getServerAddress("bus", 0), "driverTrainingSchoolComment/simple/%d/%d/%d");
		// For example, schoolId 7, offset 0 and limit 50 give
		// ".../driverTrainingSchoolComment/simple/7/0/50".
		route = String.format(route, schoolId, offset, limit);
		Type type = new PagedRateType(this).getType();
		RestClient.get(route, new DrivingSchoolCommentPageCallback(this, type, callback));
	}
	
	public void loadUserComment(Integer schoolId, String userId, ResultCallback callback) {
		String route = RestClient.buildUrl(config.getServerAddress("bus", 0), "driverTrainingSchoolComment/schoolIdUserId/%d/%s");
		// The userId is inserted as-is through %s.
		route = String.format(route, schoolId, userId);
		Type type = new DrivingSchoolRateListType(this).getType();
		RestClient.get(route, new DrivingSchoolUserCommentCallback(this, type, callback));
	}

	public void loadSchools(String area, ResultCallback callback) {
		// Offset 0 and limit 100 are fixed in the template, so the area is the only variable part,
		// e.g. area "A" gives "driverTrainingSchool/simple/A/all/0/100".
		String route = RestClient.buildUrl(config.getServerAddress("bus", 0), "driverTrainingSchool/simple/%s/all/0/100");
		route = String.format(route, area);
		Type type = new SchoolPageToken(this).getType();
		RestClient.get(route, new DrivingSchoolPageCallback(this, type, callback));
	}
	
	public void loadDrivingTime(String idNo, ResultCallback callback) {
		String route = RestClient.buildUrl(config.getServerAddress("bus", 0), "driverTrainingTime/%s");
		route = String.format(route, idNo);
		// DrivingTime is not generic, so its Class is enough to describe the response type.
		RestClient.get(route, new DrivingSchoolTimeCallback(this, DrivingTime.class, callback));
	}
}
