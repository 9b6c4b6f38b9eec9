/*
 * Lists a fixed set of nearby-search categories, such as food, petrol stations, parking and ATMs.
 * Clicks go to a listener that is given this activity and the same array.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PoiNearbyActivity extends Activity {
	
	public void back(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poi_nearby);
		
		// The adapter and the click listener share this array, so a clicked position maps to the
		// entry at that index. Reordering the array changes both lists together.
		final String[] categoryArray = new String[]{"餐饮", "加油站", "停车场", "高速服务区", "汽车维修", "长途汽车站", "电影院", "地铁", "景点", "购物中心", "超市", "KTV", "银行", "酒吧", "咖啡厅", "网吧", "沐浴", "ATM", "学校", "医院", "邮局"};
		
		ListView categoryList = (ListView) findViewById(R.id.category_list);
		categoryList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categoryArray));
		categoryList.setOnItemClickListener(new NearbyCategoryClickListener(this, categoryArray));
	}

}
