/*
 * Fixed list of home grid cells, filled in its constructor in display order.
 */
package com.syvezo.activity;

import java.util.ArrayList;

class ServiceItemList extends ArrayList<ServiceItem>{
	final ServiceListFragment fragment;

	ServiceItemList(ServiceListFragment fragment) {
		super();
		this.fragment = fragment;
		
		// Keys here must match the strings tested in ServiceListFragment.onItemClick, though case
		// is ignored there.
		add(new ServiceItem(fragment,"bus", "公交", R.drawable.service_gongjiao));
		add(new ServiceItem(fragment,"longdistance_bus", "长途客运",
				R.drawable.service_chuxing));
		add(new ServiceItem(fragment,"yunhekuaixiu", "汽车维修",
				R.drawable.service_kuaixiu));
		add(new ServiceItem(fragment,"trafficinfo", "交通公告",
				R.drawable.service_jiaotong));
		add(new ServiceItem(fragment,"jiapei", "驾驶培训", R.drawable.service_jiapei));
		add(new ServiceItem(fragment,"taxi", "出租车", R.drawable.service_chuzuche));
		add(new ServiceItem(fragment,"train", "火车", R.drawable.service_huoche));
		add(new ServiceItem(fragment,"flight", "航班", R.drawable.service_hangban));
		add(new ServiceItem(fragment,"weather", "天气", R.drawable.service_tianqi));
		add(new ServiceItem(fragment,"bike", "公共自行车", R.drawable.service_gongxinchuxing));
		add(new ServiceItem(fragment,"more", "更多", R.drawable.service_gengduo));
		// A blank last cell: its empty key matches no branch, so tapping it starts nothing.
		add(new ServiceItem(fragment,"", "", 0));
	}
	
}
