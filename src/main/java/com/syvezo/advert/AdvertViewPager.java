/*
 * Inflates a ViewPager with a page indicator and times the advert on the current page. Page
 * changes, screen on/off events and window visibility each stop or start the timer of the page at
 * currentPosition. On detach it merges every page's stats into one browse upload and one click
 * upload. setAdapter must be called before pages are timed; until then the timing hooks do
 * nothing.
 */
package com.syvezo.advert;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.syvezo.advert.model.AdvertBrowseInfo;
import com.syvezo.advert.model.AdvertClickInfo;
import com.syvezo.common.utils.ScreenListener;
import com.syvezo.common.utils.ScreenObserver;
import com.syvezo.common.views.PageIndicator;

public class AdvertViewPager extends LinearLayout implements
		ViewPager.OnPageChangeListener, ScreenListener {

	private ViewPager pager;
	/**
	 * The page being timed; it starts at 0 and changes only in onPageSelected.
	 */
	private int currentPosition;
	private AdvertPagerAdapter adapter;
	private PageIndicator indicator;

	public AdvertViewPager(Context context) {
		this(context, null);
	}

	public AdvertViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.advert_pager_layout, this, true);
		pager = (ViewPager) findViewById(R.id.advert_pic_pager);
		pager.setOnPageChangeListener(this);
		indicator = (PageIndicator) findViewById(R.id.advert_page_indicator);
	}

	@Override
	public void onScreenOn() {
		// Acts only while the window is visible, matching onWindowVisibilityChanged.
		if (adapter != null && getWindowVisibility() == View.VISIBLE) {
			((AdvertBaseImageView) adapter.getPageView(currentPosition))
					.startTiming();
		}
	}

	@Override
	public void onScreenOff() {
		if (adapter != null && getWindowVisibility() == View.VISIBLE) {
			((AdvertBaseImageView) adapter.getPageView(currentPosition))
					.stopTiming();
		}
	}

	public int getCurrentPage() {
		return pager.getCurrentItem();
	}

	public int getPageCount() {
		// Needs setAdapter to have been called first.
		return adapter.getCount();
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
		AdvertBrowseInfo bInfo = new AdvertBrowseInfo();
		AdvertClickInfo cInfo = new AdvertClickInfo();
		// Calls getPageView for every index, which builds any page never shown; such pages have
		// empty stats and add nothing. Appending page by page keeps the parallel lists aligned.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			AdvertBaseImageView v = (AdvertBaseImageView) adapter.getPageView(i);
			bInfo.ads.addAll(v.browseInfo.ads);
			bInfo.statTimes.addAll(v.browseInfo.statTimes);
			bInfo.durations.addAll(v.browseInfo.durations);
			cInfo.ads.addAll(v.clickInfo.ads);
			cInfo.statTimes.addAll(v.clickInfo.statTimes);
			cInfo.nums.addAll(v.clickInfo.nums);
		}
		// Each upload is sent only when it holds at least one entry.
		if (cInfo.ads.size() > 0)
			AdvertApi.uploadClickStats(cInfo, null);
		if (bInfo.ads.size() > 0)
			AdvertApi.uploadBrowseStats(bInfo, null);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Stops the old page before starting the new one; moving from page 0 to 1 closes page 0's
		// interval and opens page 1's.
		if (adapter != null) {
			((AdvertBaseImageView) adapter.getPageView(currentPosition))
					.stopTiming();
			indicator.setCurrentPage(position);
			((AdvertBaseImageView) adapter.getPageView(position)).startTiming();
		}
		// Updated even without an adapter, so timing later starts on the right page.
		currentPosition = position;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (adapter != null) {
			AdvertBaseImageView v = (AdvertBaseImageView) adapter
					.getPageView(currentPosition);
			if (visibility == View.VISIBLE) {
				v.startTiming();
			} else {
				v.stopTiming();
			}
		}
	}

	/**
	 * The indicator is sized to the adapter's page count and uses the on/off drawables.
	 */
	public void setAdapter(AdvertPagerAdapter adpt) {
		adapter = adpt;
		pager.setAdapter(adapter);
		indicator.initIndicators(adapter.getCount(), R.drawable.page_indicator_on,
				R.drawable.page_indicator_off);
	}

	public void setCurrentPage(int pos) {
		pager.setCurrentItem(pos);
	}
}
