/*
 * Full-screen pager over the picture URLs passed in the "pics" extra. PicturePagerAdapter reads
 * picUrls, imageLoader and displayOptions from this activity to build each page.
 */
package com.syvezo.trafficinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TrafficInfoPictureActivity extends Activity {
	private ViewPager pager;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	String[] picUrls;
	PagerAdapter pagerAdapter = new PicturePagerAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trafficinfo_picture);
		// These fields are filled before setAdapter, because the adapter reads them as soon as the
		// pager asks for pages.
		picUrls = getIntent().getStringArrayExtra("pics");
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
	}

}
