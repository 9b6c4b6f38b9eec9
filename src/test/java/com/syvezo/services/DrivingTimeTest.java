/*
 * Looks up a learner's training hours by ID number. A known number shows the hours panel with its
 * figures, and an unknown one gets a toast with the panel left hidden.
 */
package com.syvezo.services;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvezo.drivingschool.DrivingTimeActivity;
import com.syvezo.drivingschool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DrivingTimeTest extends ServicesTestCase {

	@Test
	public void hoursOfAStudentByIdNumber() {
		DrivingTimeActivity activity = Robolectric.buildActivity(DrivingTimeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_id_no)).setText("370802199001011234");
		// The search handler is called directly, with null for its view argument, instead of
		// clicking a button.
		activity.search(null);
		View result = activity.findViewById(R.id.layout_time);
		// The panel turns visible only once the answer is shown, so its visibility is the signal
		// to wait for.
		waitFor("the hours", () -> result.getVisibility() == View.VISIBLE);
		assertEquals("实际操作： 16", ((TextView) activity.findViewById(R.id.tv_s2_actual_operation)).getText().toString());
		assertEquals("总学时： 26", ((TextView) activity.findViewById(R.id.tv_s3_total_time)).getText().toString());
	}

	@Test
	public void anUnknownIdNumberIsNoStudent() {
		DrivingTimeActivity activity = Robolectric.buildActivity(DrivingTimeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_id_no)).setText("370802200001010000");
		activity.search(null);
		waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
		assertEquals("查询的学员不存在", ShadowToast.getTextOfLatestToast());
		// When no student matches, the panel stays GONE.
		assertEquals(View.GONE, activity.findViewById(R.id.layout_time).getVisibility());
	}
}
