/*
 * Turns the ticket query's JSON reply into a list of TrainTicketInfo and reports that list to a
 * ResultCallback. A reply whose "httpstatus" is not 200 ends in onFailure with a fixed message. So
 * does any missing or mistyped field under data.datas, which means one bad entry drops the whole
 * list. Trains whose class letter is absent from the filter string are skipped, and each kept
 * train gets a seat map built from TrainApi.seatTypeTable.
 */
package com.syvezo.train;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.syvezo.common.utils.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TicketListCallback extends JsonHttpResponseHandler {
	private final ResultCallback callback;
	/**
	 * The raw "&trainClass=..." fragment as built in TrainActivity and passed on by
	 * TrainTicketActivity, still carrying its prefix and %23 separators.
	 */
	private final String trainTypeFilter;

	TicketListCallback(ResultCallback callback, String trainTypeFilter) {
		this.callback = callback;
		this.trainTypeFilter = trainTypeFilter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject object) {
		// The status code and any JSON body are dropped, and only the throwable's message reaches
		// the caller.
		callback.onFailure(0, throwable.getMessage());
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// optInt yields 0 when the key is absent, so a reply without "httpstatus" is also treated
		// as a failure.
		if (response.optInt("httpstatus") != 200) {
			callback.onFailure(0, "获取余票信息失败");
			return;
		}
		try {
			JSONArray tickets = response.getJSONObject("data").getJSONArray(
					"datas");
			List<TrainTicketInfo> ticketInfos = new ArrayList<TrainTicketInfo>();
			for (int i = 0; i < tickets.length(); i++) {
				JSONObject ticket = tickets.getJSONObject(i);

				// The first letter of the train code is its class and is looked up in the checked
				// classes' tags (the fragment without its "&trainClass=" name and "%23"
				// separators); with no class checked every train is skipped.
				String trainType = ticket.getString("station_train_code")
						.trim().subSequence(0, 1).toString();
				// With boxes tagged "G" and "D" checked, the filter "&trainClass=G%23D%23" becomes
				// "G#D#", so a code such as "D301" passes and "K12" is skipped.
				if (!trainTypeFilter.replace("&trainClass=", "").replace("%23", "#").contains(trainType)) {
					continue;
				}
				TrainTicketInfo ticketInfo = new TrainTicketInfo();
				ticketInfo.setTrainNo(ticket.getString("train_no"));
				ticketInfo.setFromStationCode(ticket
						.getString("from_station_telecode")); // 起始站代号
				ticketInfo.setToStationCode(ticket.getString("to_station_telecode"));
				ticketInfo.setTrainNum(ticket.getString("station_train_code")); // 列车代号
				ticketInfo.setFromStation(ticket.getString("from_station_name")); // 起始站名
				ticketInfo.setDepTime(ticket.getString("start_time")); // 出发时间
				ticketInfo.setToStation(ticket.getString("to_station_name")); // 终点站名
				ticketInfo.setArrTime(ticket.getString("arrive_time")); // 到达时间
				ticketInfo.setLastTime(ticket.getString("lishi")); // 历时
				ticketInfo.setFromStationNo(ticket.getString("from_station_no"));
				ticketInfo.setToStationNo(ticket.getString("to_station_no"));
				ticketInfo.setSeatTypes(ticket.getString("seat_types"));

				// LinkedHashMap keeps seatTypeTable's row order, so seat types come out in table
				// order. A status equal to "--" (compared case-insensitively) leaves that seat
				// type out, and a missing seat field throws and aborts the whole list.
				Map<String, String> seatTicketInfos = new LinkedHashMap<String, String>();
				for (int j = 0; j < TrainApi.seatTypeTable.length; j++) {
					String seatTicketStatus = ticket
							.getString(TrainApi.seatTypeTable[j][1]);
					if (seatTicketStatus.equalsIgnoreCase("--")) {
						continue;
					}
					seatTicketInfos.put(TrainApi.seatTypeTable[j][0],
							seatTicketStatus);
				}
				ticketInfo.setTicketInfo(seatTicketInfos);

				ticketInfos.add(ticketInfo);
			}
			// The list may be empty when no train passes the filter, and that is still reported as
			// success.
			callback.onSuccess(0, ticketInfos);
		} catch (JSONException e) {
			callback.onFailure(0, "获取余票信息失败");
		}
	}
}
