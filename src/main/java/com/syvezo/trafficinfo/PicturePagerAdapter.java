/*
 * Feeds the picture viewer's ViewPager one page per URL in the activity's picUrls array. Each page
 * is a new full-size ImageView that the activity's image loader fills with FIT_CENTER scaling. The
 * page view itself serves as the key object.
 */
package com.syvezo.trafficinfo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class PicturePagerAdapter extends PagerAdapter {
	final TrafficInfoPictureActivity activity;

	PicturePagerAdapter(TrafficInfoPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem returns the view as its key, so the object can be removed directly.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// The page count comes from picUrls, which onCreate fills before calling setAdapter.
		return activity.picUrls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		activity.imageLoader.displayImage(activity.picUrls[position], imageView,
				activity.displayOptions);
		((ViewPager) container).addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
