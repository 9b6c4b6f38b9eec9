/*
 * Static entry points for the train HTTP queries. Each one fills an ApiUrls template and sends it
 * through RestClient, together with the callback class that parses that reply. Station names come
 * from the stored "train_station" file when it exists and are fetched otherwise;
 * StationListCallback writes that file.
 */
package com.syvezo.train;

import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

public class TrainApi {
	
	/**
	 * Each row holds a display label and the JSON field that TicketListCallback reads for that
	 * seat's status. Row order sets the order of the seat map.
	 */
	static String[][] seatTypeTable = { { "商务座", "swz_num", "A9" },
		{ "特等座", "tz_num", "P" }, { "一等座", "zy_num", "M" }, { "二等座", "ze_num", "O" },
		{ "高级软卧", "gr_num", "A6" }, { "软卧", "rw_num", "A4" },
		{ "硬卧", "yw_num", "A3" }, { "软座", "rz_num", "A2" }, { "硬座", "yz_num", "A1" },
		{ "无座", "wz_num", "WZ" }, { "其他", "qt_num", "QT" } };
	
	public static void loadStations(ResultCallback callback) {
		String stationsJs = CommonUtils.readTextFile("train_station");
		// Any stored copy skips the network; no age check is made here.
		if (stationsJs != null) {
			callback.onSuccess(0, stationsJs);
		} else {
			fetchStations(callback);
		}
	}

	public static void queryTickets(String departure, String destination,
			String date, String trainClass, ResultCallback listener) {
		// String.format fills placeholders by position, so the template must expect the date
		// first, then the departure and destination codes.
		RestClient.get(String.format(ApiUrls.TRAIN_ROUTE_URL, date, departure,
				destination), new TicketListCallback(listener, trainClass));
	}

	public static void queryTrainSeats(String trainNo, String originNo,
			String destNo, String date, String seatTypes,
			ResultCallback listener) {
		// The order here is train number, the two station numbers, seat types and then date, which
		// must match TICKET_PRICE_URL.
		RestClient.get(String.format(ApiUrls.TICKET_PRICE_URL, trainNo,
				originNo, destNo, seatTypes, date),
				new TicketPriceCallback(listener));
	}

	public static void queryTrainStops(String trainCode,
			String originTelecode, String destTelecode, String date,
			ResultCallback listener) {
		RestClient.get(String.format(ApiUrls.TRAIN_STOP_URL, trainCode,
				originTelecode, destTelecode, date), new StopInfoCallback(
				listener));
	}

	public static void fetchStations(final ResultCallback callback) {
		RestClient.get(ApiUrls.STATION_NAMES_URL, new StationListCallback(
				callback));
	}
}
