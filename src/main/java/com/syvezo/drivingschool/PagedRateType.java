/*
 * Gson type token for a PagedResponse of DrivingSchoolRate items; the api argument is ignored.
 */
package com.syvezo.drivingschool;

import com.google.gson.reflect.TypeToken;
import com.syvezo.common.net.http.model.PagedResponse;

class PagedRateType extends TypeToken<PagedResponse<DrivingSchoolRate>> {

    PagedRateType(DrivingSchoolApi api) {
    }

}
