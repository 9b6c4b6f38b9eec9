/*
 * Holds the merged list of nearby stations and draws them as map markers. searchNearby sends a
 * query through BusDataManager. StationQueryCallback then calls mergeStations and rebuilds the
 * items in stations order, so marker index i and stations.get(i) refer to the same station. onTap
 * relies on this to fill and show the activity's popup.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class StationOverlay extends ItemizedOverlay<OverlayItem>{

	/**
	 * Order matters here, because onTap maps a marker index straight to this list.
	 */
	List<BusStation> stations = new ArrayList<BusStation>();
	
	/**
	 * This is assigned only when a search asks for progress, and the callback dismisses it only in
	 * that case.
	 */
	ProgressDialog progressDialog;
	
	private Activity context;
	
	final BusNearbyStationMapActivity activity;
	

	MapView mapView;	
	public StationOverlay(BusNearbyStationMapActivity activity,Activity context,MapView mapView, Drawable defaultMarker) {
		// The superclass gets activity.mapView while the mapView argument is stored separately;
		// the activity passes the same object for both.
		super(defaultMarker, activity.mapView);
		this.activity=activity;
		this.context=context;
		this.mapView=mapView;
	}
	
	/**
	 * 查询到的站点首先进行合并，合并结束以后才显示
	 * @param stationList
	 */
	void mergeStations(List<BusStation> stationList){
		// 如果站点集合中没有任何公交线路
		for(BusStation ts : stationList)
		{
			// Stations without lines are skipped and never get a marker.
			if(ts.getBusLineList() == null || ts.getBusLineList().size() < 1){
				continue;
			}
			
			boolean isStationExist = false;
			// Stations are matched by name alone. For example, two results both named "A" with
			// different coordinates become one entry at the first one's position, carrying both
			// sets of lines.
			for(BusStation s : this.stations){
				// 如果已经有该站点了，则将经过该站点的公交线路合并
				if(s.getStationName().equals(ts.getStationName())){
					Collection<BusLine> tmpLines = ts.getBusLineList();
					for(BusLine ld : tmpLines){
						boolean isLineExist = false;
						for(BusLine tmpl : s.getBusLineList()){
							// Lines are matched by id with compareTo, so a line already on the
							// station is not added twice.
							if(ld.getId().compareTo(tmpl.getId()) == 0){
								isLineExist = true;
							}
						}
						if(!isLineExist){
							s.getBusLineList().add(ld);
						}
					}
					isStationExist = true;
				}
			}
			if(!isStationExist){
				// Each newly named station is added as a BusStation built from the query result.
				BusStation ns = new BusStation(ts);
				this.stations.add(ns);
			}
		}
		// 给每个站点对应的公交线路排序
		for(BusStation s : this.stations){
			// Collections.sort requires BusLine to be Comparable. It sorts each station's line
			// list in place, including lists merged on earlier passes.
			Collections.sort(s.getBusLineList());
		}
	}
	
	
	public void searchNearby(double longitude,double latitude,boolean isFirstFix) {		
		// 第一次定位，或者点击按钮的查询操作，都会显示进度条
		if(isFirstFix){
			// The arguments are indeterminate false and cancelable false, so the dialog stays
			// until StationQueryCallback dismisses it.
			progressDialog=ProgressDialog.show(context, null, this.activity.getString(R.string.bus_progress_querying),false,false);
		}
		// The activity's current radius is read at call time, so a radius just picked takes effect
		// on this query.
		activity.stationService.queryNearbyStations(longitude,latitude,activity.searchRadius, new StationQueryCallback(this,isFirstFix));		
	}
	
	
	/**
	 * 弹出泡泡窗口
	 */
	@Override
	public boolean onTap(int index)
	{
		OverlayItem item=this.getItem(index);		
		activity.popTitleView.setText(item.getTitle());
		activity.popTextView.setText(item.getSnippet());
		// The tapped station goes into the popup's tag for PopupClickHandler to open.
		activity.popupView.setTag(stations.get(index));
		activity.popupOverlay.showPopup(activity.popupView, item.getPoint(), 5);
		return true;
	}
	
	
}
