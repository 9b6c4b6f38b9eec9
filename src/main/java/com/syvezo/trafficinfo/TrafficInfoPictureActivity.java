package com.syvezo.trafficinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.c.a.b.b_2;

public class TrafficInfoPictureActivity extends Activity {
	private ViewPager pager;
	com.c.a.b.g imageLoader;
	b_2 displayOptions;
	String[] picUrls;
	PagerAdapter pagerAdapter = new PicturePagerAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trafficinfo_picture);
		// Array built by PictureClickListener; PicturePagerAdapter reads its length, so it must be
		// non-null.
		picUrls = getIntent().getStringArrayExtra("pics");
		imageLoader = com.c.a.b.g.a();
		displayOptions = new com.c.a.b.d().a()
				.b().c();
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
	}

}
