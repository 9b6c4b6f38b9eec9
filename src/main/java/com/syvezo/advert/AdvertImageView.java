/*
 * Shows a single advert chosen at random for a position given in XML attributes or in code. Timing
 * follows both window visibility and screen on/off events from ScreenObserver. On detach it
 * unregisters and uploads any collected click and browse stats.
 */
package com.syvezo.advert;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.syvezo.advert.model.AdvertInfo;
import com.syvezo.common.utils.ScreenListener;
import com.syvezo.common.utils.ScreenObserver;

import java.util.List;

public class AdvertImageView extends AdvertBaseImageView implements
		ScreenListener {
	protected String position;

	public AdvertImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AdvertImageView);
		position = a.getString(R.styleable.AdvertImageView_position);
		defaultImageRes = a.getResourceId(
				R.styleable.AdvertImageView_default_image, 0);
		// TypedArray must be recycled once the values are read.
		a.recycle();
		// loadAdverts must come before bindAdvert, since binding decides between image, default
		// and GONE based on advert.
		loadAdverts();
		bindAdvert(context);
	}

	public AdvertImageView(Context context, String position, int defaultImageRes) {
		super(context, defaultImageRes);
		this.position = position;
		loadAdverts();
		bindAdvert(context);
	}

	protected void loadAdverts() {
		List<AdvertInfo> adList = AdvertApi.queryRandomAdverts(position, 1);
		// With no stored advert for the position, advert stays null.
		if (adList.size() > 0)
			advert = adList.get(0);
	}

	@Override
	public void onScreenOn() {
		// Screen events count only while the window is visible, so a hidden view does not start a
		// timer.
		if (getWindowVisibility() == View.VISIBLE) {
			startTiming();
		}
	}

	@Override
	public void onScreenOff() {
		if (getWindowVisibility() == View.VISIBLE) {
			stopTiming();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ScreenObserver.addListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ScreenObserver.removeListener(this);
		// Uploads only non-empty stats, with no listener.
		if (clickInfo.ads.size() > 0)
			AdvertApi.uploadClickStats(clickInfo, null);
		if (browseInfo.ads.size() > 0)
			AdvertApi.uploadBrowseStats(browseInfo, null);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			startTiming();
		} else {
			stopTiming();
		}
	}
}
