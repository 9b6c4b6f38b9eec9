/*
 * Keeps the local advert table and the advert server in step, using the shared ORMLite database
 * helper and the AdvertHttp client. Views read adverts through queryRandomAdverts. fetchAdverts
 * and registerDevice block the calling thread on the synchronous client. The two stats uploads are
 * asynchronous and report to an optional ResultCallback. saveAdverts and deleteAdverts are
 * package-private and write the whole advert table.
 */
package com.syvezo.advert;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.syvezo.advert.model.AdvertBrowseInfo;
import com.syvezo.advert.model.AdvertClickInfo;
import com.syvezo.advert.model.AdvertInfo;
import com.syvezo.advert.model.DeviceInfo;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.utils.DatabaseHelper;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AdvertApi {
	/**
	 * Both singletons are fetched once, when the class loads, and every static method here shares
	 * them.
	 */
	private static DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
	private static RegionManager locationHelper = RegionManager.getInstance();

	/**
	 * Filters on the position column and orders by SQLite's RANDOM(), so repeated calls give
	 * different picks. Asking for 3 adverts when only 2 rows match returns those 2. On
	 * SQLException it logs and returns the list as filled so far, which is empty, so callers never
	 * get null.
	 */
	public static List<AdvertInfo> queryRandomAdverts(String position,
			long count) {
		List<AdvertInfo> records = new ArrayList<AdvertInfo>();
		try {
			RuntimeExceptionDao<AdvertInfo, Integer> dao = databaseHelper
					.getRuntimeExceptionDao(AdvertInfo.class);
			QueryBuilder<AdvertInfo, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("position", position);
			queryBuilder.orderByRaw("RANDOM()").limit(count);
			records.addAll(dao.query(queryBuilder.prepare()));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return records;
	}

	public static void fetchAdverts() {
		// adListUrl has two %d slots, filled here with the area code and 2; for example an area
		// code of 110 gives ".../ads/110/2/all/all". The area code must be an integer type, or
		// String.format throws.
		String url = String.format(AdvertHttp.buildUrl(AdvertHttp.adListUrl),
				locationHelper.getAreaCode(), 2);
		// Supplies the response type that AdvertListHandler deserializes into.
		Type resultType = new AdvertListType().getType();
		AdvertHttp.getSync(url, new AdvertListHandler(resultType));
	}

	public static void uploadBrowseStats(AdvertBrowseInfo stats,
			ResultCallback listener) {
		// Returns at once; the callback tolerates a null listener.
		AdvertHttp.postAsync(AdvertHttp.buildUrl(AdvertHttp.viewStatUrl),
				stats, new BrowseStatCallback(String.class, listener));
	}

	public static void uploadClickStats(AdvertClickInfo stats,
			ResultCallback listener) {
		AdvertHttp.postAsync(AdvertHttp.buildUrl(AdvertHttp.clickStatUrl),
				stats, new ClickStatCallback(String.class, listener));
	}

	/**
	 * Builds a DeviceInfo from telephony and Build values and posts it synchronously;
	 * DeviceRegisterCallback ignores the reply.
	 */
	public static void registerDevice() {
		TelephonyManager phoneMgr = (TelephonyManager) WaybookApp
				.getInstance()
				.getSystemService(Context.TELEPHONY_SERVICE);
		DeviceInfo device = new DeviceInfo();
		device.area = locationHelper.getAreaCode();
		device.udid = phoneMgr.getDeviceId();
		device.vendor = Build.MANUFACTURER;
		device.model = Build.MODEL;
		device.os = 2;
		device.version = phoneMgr.getDeviceSoftwareVersion();
		device.isp = phoneMgr.getNetworkOperatorName();
		AdvertHttp.postSync(AdvertHttp.buildUrl(AdvertHttp.deviceUrl), device,
				new DeviceRegisterCallback(String.class));
	}

	static void saveAdverts(final List<AdvertInfo> adverts) {
		RuntimeExceptionDao<AdvertInfo, Integer> dao = databaseHelper
				.getRuntimeExceptionDao(AdvertInfo.class);
		// callBatchTasks runs every createOrUpdate inside one batch instead of committing row by
		// row.
		dao.callBatchTasks(new AdvertInfoSaver(adverts, dao));
	}

	static void deleteAdverts() {
		try {
			RuntimeExceptionDao<AdvertInfo, Integer> dao = databaseHelper
					.getRuntimeExceptionDao(AdvertInfo.class);
			// The DeleteBuilder has no where clause, so delete() removes every advert row.
			DeleteBuilder<AdvertInfo, Integer> deleteBuilder = dao
					.deleteBuilder();
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
