/*
 * A click appends the shown advert's id, the time in ms and a count of 1 to the image view's click
 * lists, then opens its target page.
 */
package com.syvezo.advert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Date;

/**
 * Records a click on the advert shown and opens its target page.
 */
class AdvertClickListener implements View.OnClickListener {
	private final AdvertBaseImageView imageView;
	private final Context context;

	AdvertClickListener(AdvertBaseImageView imageView, Context context) {
		this.imageView = imageView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		imageView.clickInfo.ads.add(imageView.advert.id);
		imageView.clickInfo.statTimes.add(new Date().getTime());
		imageView.clickInfo.nums.add(1);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imageView.advert.tarUrl));
		// Lets the context start the page even if it is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
