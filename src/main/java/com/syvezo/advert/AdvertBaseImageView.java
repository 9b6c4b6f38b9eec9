/*
 * Shows one advert image, or a fallback resource when there is no advert, and records how long it
 * stays visible. Containers call startTiming and stopTiming as visibility changes, and each
 * interval is appended to browseInfo. Containers later read browseInfo and clickInfo and upload
 * them.
 */
package com.syvezo.advert;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.advert.model.AdvertBrowseInfo;
import com.syvezo.advert.model.AdvertClickInfo;
import com.syvezo.advert.model.AdvertInfo;

import java.util.Date;

public class AdvertBaseImageView extends ImageView {
	protected AdvertInfo advert;
	protected long startTime;
	protected AdvertBrowseInfo browseInfo = new AdvertBrowseInfo();
	protected AdvertClickInfo clickInfo = new AdvertClickInfo();
	protected int defaultImageRes;
	/**
	 * Keeps starts and stops paired: a second start does not reset startTime, and a stop without a
	 * start records nothing.
	 */
	protected boolean timing = false;

	/**
	 * Leaves advert null and does not bind, so a subclass must set advert and call bindAdvert
	 * itself.
	 */
	public AdvertBaseImageView(Context context, int imageRes) {
		this(context, null);
		defaultImageRes = imageRes;
	}

	public AdvertBaseImageView(Context context, int imageRes, AdvertInfo ad) {
		this(context, null);
		defaultImageRes = imageRes;
		advert = ad;
		// Runs after advert and defaultImageRes are set, because binding reads both.
		bindAdvert(context);
	}

	public AdvertBaseImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		setScaleType(ScaleType.FIT_XY);
	}

	/**
	 * Needs a non-null advert. A null fileUrl shows the default resource; otherwise the loader
	 * shows the default as a stub while the image loads and caches it in memory and on disk.
	 */
	protected void loadImage() {
		if (advert.fileUrl == null) {
			setImageResource(defaultImageRes);
		} else {
			Log.d("advert image", advert.fileUrl);
			ImageLoader imageLoader = ImageLoader.getInstance();
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showStubImage(defaultImageRes).cacheInMemory().cacheOnDisc().build();
			imageLoader.displayImage(advert.fileUrl, this, options);
		}
	}

	protected void bindAdvert(Context context) {
		if (advert != null) {
			loadImage();
			if (!TextUtils.isEmpty(advert.tarUrl)) {
				setOnClickListener(new AdvertClickListener(this, context));
			}
		} else {
			// With no advert and no default image (id 0) the view collapses to GONE.
			if (defaultImageRes == 0) {
				setVisibility(GONE);
			} else {
				setImageResource(defaultImageRes);
			}
		}
	}

	protected void startTiming() {
		if (advert != null && !timing) {
			timing = true;
			startTime = new Date().getTime();
		}
	}

	/**
	 * Appends to three parallel lists so that index i describes one interval. A start at 1000 ms
	 * and a stop at 4500 ms add the advert id, 1000 and 3500.
	 */
	protected void stopTiming() {
		if (advert != null && timing) {
			timing = false;
			browseInfo.ads.add(advert.id);
			browseInfo.statTimes.add(startTime);
			browseInfo.durations.add(new Date().getTime() - startTime);
		}
	}

	public int getAdvertShowTime() {
		// Returns 0 when there is no advert.
		return advert != null ? advert.showTime : 0;
	}
}
