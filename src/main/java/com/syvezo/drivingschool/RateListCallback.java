/*
 * Takes the user's existing ratings list and, when it has at least one entry, puts the first
 * rating's score and comment into the activity's form and stops the submit button from taking
 * clicks. An empty or null list changes nothing, and a failure only shows a toast.
 */
package com.syvezo.drivingschool;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

import java.util.List;

class RateListCallback implements ResultCallback {

    RateListCallback(DrivingSchoolRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object data) {
        @SuppressWarnings("unchecked")
        List<DrivingSchoolRate> rates = (List<DrivingSchoolRate>) data;
        if (rates != null && rates.size() > 0) {
            DrivingSchoolRate rate = rates.get(0);
            activity.submitButton.setClickable(false);
            activity.ratingBar.setRating(rate.getScore().intValue());
            activity.commentInput.setText(rate.getComments());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        CommonUtils.showShortToast(msg);
    }

    final DrivingSchoolRateActivity activity;

}
