/*
 * Captures PagedResponse<DrivingSchool> as a Gson TypeToken so that loadSchools can pass the full
 * generic type to its callback.
 */
package com.syvezo.drivingschool;

import com.google.gson.reflect.TypeToken;
import com.syvezo.common.net.http.model.PagedResponse;

class SchoolPageToken extends TypeToken<PagedResponse<DrivingSchool>> {
	private final DrivingSchoolApi api;

	SchoolPageToken(DrivingSchoolApi drivingSchoolApi) {
		this.api = drivingSchoolApi;
	}
}
