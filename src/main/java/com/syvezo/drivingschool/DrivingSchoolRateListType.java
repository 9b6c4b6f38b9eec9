/*
 * Gson type token for a list of DrivingSchoolRate objects; the api argument is ignored.
 */
package com.syvezo.drivingschool;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DrivingSchoolRateListType extends TypeToken<List<DrivingSchoolRate>> {

    DrivingSchoolRateListType(DrivingSchoolApi api) {
    }

}
