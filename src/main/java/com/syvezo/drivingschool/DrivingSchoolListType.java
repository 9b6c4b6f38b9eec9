/*
 * Gson type token for a list of DrivingSchool objects; the api argument is ignored.
 */
package com.syvezo.drivingschool;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DrivingSchoolListType extends TypeToken<List<DrivingSchool>> {

    DrivingSchoolListType(DrivingSchoolApi api) {
    }

}
