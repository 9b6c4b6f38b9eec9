/*
 * Supplies a fixed number of pages for a ViewPager, showing random adverts queried once at
 * construction. Each page view is built lazily and cached by index, so later calls return the same
 * object and the timing and stats it holds are kept.
 */
package com.syvezo.advert;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.syvezo.advert.model.AdvertInfo;

import java.util.List;

public class AdvertPagerAdapter extends PagerAdapter {
	private int count;
	private List<AdvertInfo> adverts;
	private SparseArray<View> viewCache = new SparseArray<View>();
	private int[] imageRes;
	private String position;
	private Context context;

	public AdvertPagerAdapter(Context context, String position,
			int pictureCount, int[] imageRes) {
		this.context = context;
		this.position = position;
		this.count = pictureCount;
		this.imageRes = imageRes;
		// May return fewer adverts than count; the remaining pages get a null advert and show
		// their default image.
		adverts = AdvertApi.queryRandomAdverts(this.position, this.count);
	}

	/**
	 * imageRes needs at least count entries. With count 3 and one advert, page 0 shows the advert
	 * and pages 1 and 2 show imageRes[1] and imageRes[2].
	 */
	public View getPageView(int index) {
		View view;
		if (viewCache.indexOfKey(index) > -1) {
			view = viewCache.get(index);
		} else {
			AdvertInfo ad = null;
			if (index < adverts.size()) {
				ad = adverts.get(index);
			}
			AdvertBaseImageView imgView = new AdvertBaseImageView(
					context, imageRes[index], ad);
			viewCache.put(index, imgView);
			view = imgView;
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int index, Object object) {
		// Takes the view out of the container but leaves it in the cache for reuse.
		container.removeView(viewCache.get(index));
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		View v = getPageView(index);
		((ViewPager) container).addView(v);
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so an identity check is enough.
		return view == object;
	}
}
