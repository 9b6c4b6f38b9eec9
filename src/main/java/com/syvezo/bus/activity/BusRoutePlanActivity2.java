/*
 * Builds the route step list and SMS summary from the BusTransferRoute held by BusDataManager.
 * Each segment refers to a bus line plus 1-based on and off indices into that line's stations.
 * Walking rows before the first segment and after the last are sized by straight-line distance
 * between the intent coordinates and those stations. Each segment row stores its line id and stop
 * names by position. Tapping that row queries the line with RoutePlan2Callback under a progress
 * dialog.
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

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.bus.model.BusTransferSegment;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BusRoutePlanActivity2 extends Activity implements OnItemClickListener {
	
	public void back(View view) {
		onBackPressed();
	}
	
	public void goBusRoutePlanMap(View view) {
		startActivity(new Intent(this, BusRoutePlanMapActivity2.class));
	}
	
	List<String> summaryStops = new ArrayList<String>();
	
	List<String> summarySteps = new ArrayList<String>();
	
	ProgressDialog progressDialog;
	
	BusDataManager searchManager;
	
	private String summaryText;
	
	/**
	 * Only segment rows get an entry; the start, walking and end rows ignore taps.
	 */
	private SparseArray<List<String>> routeStopsByPosition = new SparseArray<List<String>>();
	
	private BaseAdapter adapter = new BusRoutePlanAdapter(this);
	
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
		BusTransferRoute transferRoute = searchManager.getTransferRoute();
		String startName = getIntent().getStringExtra("start");
		// Coordinates arrive as degree doubles. Missing extras default to 0.
		double startLat = getIntent().getDoubleExtra("start_lat", 0);
		double startLng = getIntent().getDoubleExtra("start_lng", 0);
		String endName = getIntent().getStringExtra("end");
		double endLat = getIntent().getDoubleExtra("end_lat", 0);
		double endLng = getIntent().getDoubleExtra("end_lng", 0);
		
		// Formats to one decimal plus the unit, so 123.46 becomes "123.5 米".
		DecimalFormat df = new DecimalFormat("0.0 米");
		
		summarySteps.add("start");
		summaryText = "从" + startName + "出发，"; 
		summaryStops.add(startName);
		// Requires at least one segment; with an empty list, get(0) throws.
		BusTransferSegment firstSegment = transferRoute.getSegments().get(0);
		// Station indices are 1-based, so onIndex 3 reads stations.get(2).
		BusStation firstStation = firstSegment.getBusLine().getStations().get(firstSegment.getOnIndex() - 1);
		float distance = CommonUtils.distanceMeters(
				startLat, startLng, firstStation.getLat(), firstStation.getLng());
		summarySteps.add("walking");
		summaryText += "步行约" + df.format(distance) + "，";
		summaryText += "到达" + firstStation.getStationName() + "，";
		String distanceSummary = "步行约" + df.format(distance) + "，";
		distanceSummary += "到达<font color=\"#73c33c\"><b>" + firstStation.getStationName() + "</b></font>";
		summaryStops.add(distanceSummary);
		// List position of the current row: start and the first walk occupy 0 and 1
		int index = 1;
		for (BusTransferSegment transferSegment : transferRoute.getSegments()) {
			++index;
			// Counts the stops between boarding and leaving. For example, on 3 and off 8 gives 5
			// stops.
			int distanceStops = transferSegment.getOffIndex() - transferSegment.getOnIndex();
			BusLine transferLine = transferSegment.getBusLine();
			BusStation transferStartStation = transferLine.getStations().get(transferSegment.getOnIndex() - 1);
			BusStation transferEndStation = transferLine.getStations().get(transferSegment.getOffIndex() - 1);
			summarySteps.add("bus");
			summaryText += "乘坐" + transferLine.getLineName() + "，经过" + distanceStops + "站，到达" + transferEndStation.getStationName() + "，";
			String lineSummary = "乘坐<font color=\"#0192cb\"><b>" + transferLine.getLineName() + "</b></font>，";
			lineSummary += "经过" + distanceStops + "站，";
			lineSummary += "到达<font color=\"#73c33c\"><b>" + transferEndStation.getStationName() + "</b></font>";
			summaryStops.add(lineSummary);
			List<String> stops = new ArrayList<String>();
			// The line id, not its name, is passed to queryBusLine on click.
			stops.add(String.valueOf(transferLine.getId()));
			stops.add(transferStartStation.getStationName());
			stops.add(transferEndStation.getStationName());
			// Index is incremented before each segment, so the first segment is stored at row 2,
			// matching its place in summaryStops.
			routeStopsByPosition.put(index, stops);
		}
		// The final walk is measured from the last segment's alighting station to the end
		// coordinates.
		BusTransferSegment lastSegment = transferRoute.getSegments().get(transferRoute.getSegments().size() - 1);
		BusStation lastStation = lastSegment.getBusLine().getStations().get(lastSegment.getOffIndex() - 1);
		distance = CommonUtils.distanceMeters(
				lastStation.getLat(), lastStation.getLng(), endLat, endLng);
		summarySteps.add("walking");
		summaryText += "步行约" + df.format(distance) + "，";
		summaryText += "到达终点";
		distanceSummary = "步行约" + df.format(distance) + "，";
		distanceSummary += "到达<font color=\"#73c33c\"><b>终点</b></font>";
		summaryStops.add(distanceSummary);
		summarySteps.add("end");
		summaryText += endName;
		summaryStops.add(endName);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<String> stops = routeStopsByPosition.get(position);
		if (stops != null) {
			String lineId = stops.get(0);
			String start = stops.get(1);
			String end = stops.get(2);
			progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_loading), false, false);
			// Unlike the first plan screen, this lookup goes by line id alone and declares no
			// encoding exception.
			searchManager.queryBusLine(lineId, new RoutePlan2Callback(this, start, end));
		}
	}
	
	public void sendPlanInfoMessage(View view) {
		if (summaryText == null) {
			CommonUtils.showShortToast(R.string.toast_bus_route_info_empty);
		} else {
			// "smsto:" without a number opens an SMS composer with the summary as the body and no
			// recipient filled in.
			Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			it.putExtra("sms_body", summaryText);
			startActivity(it);
		}
	}

}
