/*
 * Turns the transit plan held by BusDataManager into rows for a list, plus a plain-text summary
 * that can be sent by SMS. buildRouteSummary walks the plan's routes and lines in order. For each
 * row it appends a step tag to summarySteps and display text to summaryStops, and for bus lines it
 * records the line code and stops under that row's position. Tapping a recorded row shows a
 * progress dialog and queries that line through BusDataManager with RoutePlanCallback.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BusRoutePlanActivity extends Activity implements OnItemClickListener {
	
	public void back(View view) {
		onBackPressed();
	}
	
	public void goBusRoutePlanMap(View view) {
		startActivity(new Intent(this, BusRoutePlanMapActivity.class));
	}
	
	/**
	 * Kept parallel to summarySteps: every row adds one entry to each, from the start row to the
	 * end row.
	 */
	List<String> summaryStops = new ArrayList<String>();
	
	List<String> summarySteps = new ArrayList<String>();
	
	ProgressDialog progressDialog;
	
	BusDataManager searchManager;
	
	private String summaryText;
	
	/**
	 * Keyed by the row's index in summaryStops. Only bus rows have entries, so other rows ignore
	 * taps.
	 */
	private SparseArray<List<String>> routeStopsByPosition = new SparseArray<List<String>>();
	
	private BaseAdapter adapter = new RoutePlanAdapter(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_route_plan);
		
		searchManager = BusDataManager.getInstance();
		
		buildRouteSummary();
		
		ListView list = (ListView) findViewById(R.id.bus_route_plan_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}
	
	private void buildRouteSummary() {
		MKTransitRoutePlan routePlan = searchManager.getTransitRoutePlan();
		String startName = getIntent().getStringExtra("start");
		String endName = getIntent().getStringExtra("end");
		summarySteps.add("start");
		summaryText = "从" + startName + "出发，"; 
		summaryStops.add(startName);
		// Counts rows added after the start row, so it always equals the index of the latest row
		// in summaryStops.
		int index = 0;
		for (int i = 0; i < routePlan.getNumRoute(); i++) {
			MKRoute route = routePlan.getRoute(i);
			MKLine transitLine = null;
			// A plan can hold fewer lines than routes. When route i has no line, its leg ends at
			// the destination.
			if (i < routePlan.getNumLines()) {
				transitLine = routePlan.getLine(i);
			}
			// Zero-length legs add no row and do not advance index.
			if (route.getDistance() > 0) {
				++index;
				String distanceSummary;
				String distanceStop;
				// Route type 1 is tagged driving; every other type is tagged walking.
				if (route.getRouteType() == 1) {
					summarySteps.add("driving");
					summaryText += "驾车约";
					distanceSummary = "驾车约";
				} else {
					summarySteps.add("walking");
					summaryText += "步行约";
					distanceSummary = "步行约";
				}
				summaryText += route.getDistance() + "米，";
				distanceSummary += route.getDistance() + "米，";
				if (transitLine != null) {
					summaryText += "到达" + transitLine.getGetOnStop().name + "，";
					distanceStop = distanceSummary + "到达<font color=\"#73c33c\"><b>" + transitLine.getGetOnStop().name + "</b></font>";
				} else {
					summaryText += "到达终点";
					distanceStop = distanceSummary + "到达<font color=\"#73c33c\"><b>终点</b></font>";
				}
				summaryStops.add(distanceStop);
			}
			if (transitLine != null) {
				++index;
				summaryText += "乘坐" + transitLine.getTitle() + "，经过" + transitLine.getNumViaStops() + "站，到达" + transitLine.getGetOffStop().name + "，";
				String lineSummary = "乘坐<font color=\"#0192cb\"><b>" + transitLine.getTitle() + "</b></font>，";
				lineSummary += "经过" + transitLine.getNumViaStops() + "站，";
				lineSummary += "到达<font color=\"#73c33c\"><b>" + transitLine.getGetOffStop().name + "</b></font>";
				summaryStops.add(lineSummary);
				if (transitLine.getType() == 0) {
					summarySteps.add("bus");
					String busCode = transitLine.getTitle();
					// The bus code is the title up to '('. Without '(', the last character is
					// dropped instead, so "12路" becomes "12". The replacements then strip the
					// listed markers, so "k12路(A-B)" also becomes "12".
					int lparenLocation = busCode.indexOf('(');
					if (lparenLocation < 0) {
						lparenLocation = busCode.length() - 1;
					}
					busCode = busCode.substring(0, lparenLocation);
					busCode = busCode.replace("k", "");
					busCode = busCode.replace("空调", "");
					busCode = busCode.replace("路", "");
					String start = transitLine.getGetOnStop().name;
					// A trailing 站 is trimmed from both stop names before they are stored for the
					// line query.
					if (start.endsWith("站")) {
						start = start.substring(0, start.length() - 1);
					}
					String end = transitLine.getGetOffStop().name;
					if (end.endsWith("站")) {
						end = end.substring(0, end.length() - 1);
					}
					List<String> stops = new ArrayList<String>();
					stops.add(busCode);
					stops.add(start);
					stops.add(end);
					// Only type 0 lines are stored, so subway and unknown-type rows open nothing.
					routeStopsByPosition.put(index, stops);
				} else if (transitLine.getType() == 1) {
					summarySteps.add("subway");
				} else {
					summarySteps.add("unknow");
				}
			}
		}
		summarySteps.add("end");
		summaryText += endName;
		summaryStops.add(endName);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<String> stops = routeStopsByPosition.get(position);
		if (stops != null) {
			String busCode = stops.get(0);
			String start = stops.get(1);
			String end = stops.get(2);
			// Non-cancelable. It is kept in a package-private field, where RoutePlanCallback,
			// which receives this activity, can reach it.
			progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_loading), false, false);
			try {
				searchManager.queryBusLine(busCode, start, end, new RoutePlanCallback(this, start, end));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}	
		}
	}
	
	public void sendPlanInfoMessage(View view) {
		if (summaryText == null) {
			CommonUtils.showShortToast(R.string.toast_bus_route_info_empty);
		} else {
			// "smsto:" with no number opens an SMS composer with an empty recipient and the
			// summary as the body.
			Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			it.putExtra("sms_body", summaryText);
			startActivity(it);
		}
	}

}
