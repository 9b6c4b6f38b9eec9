/*
 * Checks adverts end to end. The update and upload services are started and then run by a Host,
 * which fills the advert store for level-20 with two adverts and registers one device at the
 * region routes. An AdvertImageView for level-10 then shows a stored advert with a 4000 ms show
 * time and opens its page on click. Once the window hides and the view is removed, the click and
 * the showing time are uploaded. A view for level-30 gets the given default drawable and no click
 * listener.
 */
package com.syvezo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import com.syvezo.AppTestCase;
import com.syvezo.advert.AdvertApi;
import com.syvezo.advert.AdvertImageView;
import com.syvezo.advert.service.UpdateAdvertDataService;
import com.syvezo.stubs.Host;
import com.syvezo.stubs.RegionRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdvertTest extends AppTestCase {
	@Test
	public void storedAdvertIsShownItsClickRecordedAndUploadedAndTheDeviceRegistered() {
		Host host = new Host();
		// Set on the shadowed TelephonyManager before the services start, so any device id read
		// during their run sees this value.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000001");
		UpdateAdvertDataService.startUpdateAdverts(RuntimeEnvironment.getApplication());
		UpdateAdvertDataService.startUploadDevice(RuntimeEnvironment.getApplication());
		// The start calls above only queue the services, and this runs them. Their results arrive
		// asynchronously, hence the polling waits that follow.
		host.runStartedServices();
		waitFor("the area's adverts stored", () -> AdvertApi.queryRandomAdverts("level-20", 5).size() == 2);
		waitFor("the device registered", () -> RegionRoutes.current.devices.size() == 1);

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		AdvertImageView splashAdvert = new AdvertImageView(activity, "level-10", 0);
		frame.addView(splashAdvert);
		// the window is shown, as the system would tell it
		frame.getRootView().dispatchWindowVisibilityChanged(View.VISIBLE);
		assertEquals(4000, splashAdvert.getAdvertShowTime());
		splashAdvert.performClick();
		Intent target = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the shadow's queue, so a later call sees
		// only activities started after this one.
		assertEquals("http://ads.example/rest/pages/a1", target.getDataString());

		// The waits below expect the click and the showing time to be uploaded only after the
		// window is hidden and the view removed.
		frame.getRootView().dispatchWindowVisibilityChanged(View.GONE);
		frame.removeView(splashAdvert);
		waitFor("the click uploaded", () -> RegionRoutes.current.clicks.size() == 1);
		assertEquals("a1", RegionRoutes.current.clicks.get(0).getAsJsonArray("ads").get(0).getAsString());
		waitFor("the showing time uploaded", () -> RegionRoutes.current.views.size() == 1);

		// a position with no stored advert shows the default image and opens nothing
		AdvertImageView empty = new AdvertImageView(activity, "level-30", android.R.drawable.btn_default);
		assertEquals(0, empty.getAdvertShowTime());
		assertTrue(empty.getDrawable() != null);
		assertTrue(!empty.hasOnClickListeners());
		// The click's intent was already taken off the queue, so null here means the empty view
		// started nothing new.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
