/*
 * ORMLite helper that owns the app's SQLite database and its schema. getInstance hands out one
 * shared helper obtained from OpenHelperManager, and close releases it and clears the shared
 * reference. onCreate creates the common tables plus tables for model classes loaded by name, adds
 * taxi tables only for certain package names, and then fills the region table from XML. onUpgrade
 * drops the tables and calls onCreate, so any version change discards the stored rows. A missing
 * model class or an SQL error is rethrown as a RuntimeException.
 */
package com.syvezo.common.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syvezo.common.WaybookApp;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.model.Region;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Model classes are named by fully qualified name and resolved with Class.forName in onCreate
	 * and onUpgrade. Each one must be on the classpath, or table setup throws.
	 */
	private static final String CLASS_NAME_ADVERT_INFO = "com.syvezo.advert.model.AdvertInfo";

	private static final String CLASS_NAME_BICYCLE_FAVORITE = "com.syvezo.bicycle.model.BicycleFavorite";
	private static final String CLASS_NAME_BICYCLE_STATION = "com.syvezo.bicycle.model.BicycleStation";
	private static final String CLASS_NAME_BUS_FAVORITE = "com.syvezo.bus.model.BusFavorite";
	private static final String CLASS_NAME_TAXI_ORDER = "com.syvezo.taxi.model.TaxiOrderRecord";
	private static final String CLASS_NAME_TAXI_USER = "com.syvezo.taxi.model.TaxiUserInfo";

	private static final String CLASS_NAME_BUS_LINE = "com.syvezo.bus.model.BusLine";
	private static final String CLASS_NAME_BUS_LINE_RECORD = "com.syvezo.bus.model.BusLineRecord";
	private static final String CLASS_NAME_BUS_STATION = "com.syvezo.bus.model.BusStation";

	private static final String CLASS_NAME_TAXI_HISTORY = "com.syvezo.taxi.passenger.domain.TaxiHistoryRecord";

	public static final String DATABASE_NAME = "waybook.db";

	/**
	 * Raising this makes the next open run onUpgrade, which drops and recreates the tables and
	 * loses their rows.
	 */
	private static final int DATABASE_VERSION = 18;

	/**
	 * Cached shared helper. It is null until the first getInstance call and again after close.
	 */
	private static DatabaseHelper databaseHelper;

	private static final String PACKAGE_NAME_MODEL_ADVERT = "com.syvezo.advert.model";

	private static final String PACKAGE_NAME_MODEL_BICYCLE = "com.syvezo.bicycle.model";

	private static final String PACKAGE_NAME_MODEL_BUS = "com.syvezo.bus.model";

	private static final String PACKAGE_NAME_MODEL_TAXI = "com.syvezo.taxi.model";

	private static final String PACKAGE_NAME_MODEL_TAXI_PASSENGER = "com.syvezo.taxi.passenger.domain";

	/**
	 * Set by the constructor from the context. onCreate and onUpgrade choose the taxi tables by
	 * checking substrings of it.
	 */
	private static String APP_PACKAGE_NAME;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		APP_PACKAGE_NAME = context.getPackageName();
	}

	/**
	 * Lazily fetches the helper from OpenHelperManager, which counts its users. Later calls return
	 * the cached field without going back to the manager.
	 */
	public static DatabaseHelper getInstance() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(WaybookApp.getInstance(), DatabaseHelper.class);
		}
		return databaseHelper;
	}

	@Override
	public void close() {
		// Clearing the cache before releasing means the next getInstance acquires a fresh helper
		// rather than returning this closed one.
		if (databaseHelper != null) {
			databaseHelper = null;
			OpenHelperManager.releaseHelper();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			// createTableIfNotExists lets onUpgrade reuse this method after dropping, and it
			// accepts tables that already exist.
			TableUtils.createTableIfNotExists(connectionSource, Region.class);
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_BUS_LINE));
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_BUS_LINE_RECORD));
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_BUS_STATION));
			TableUtils.createTableIfNotExists(connectionSource, PoiInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_BUS_FAVORITE));
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_BICYCLE_STATION));
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_BICYCLE_FAVORITE));
			// Taxi tables depend on the package name. Names containing jiyuan or jining get the
			// user and order tables, names containing xiangtan get the history table, and all
			// others get none.
			if (APP_PACKAGE_NAME.contains("jiyuan") || APP_PACKAGE_NAME.contains("jining")) {
				TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_TAXI_USER));
				TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_TAXI_ORDER));
			} else if (APP_PACKAGE_NAME.contains("xiangtan")) {
				TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_TAXI_HISTORY));
			}
			TableUtils.createTableIfNotExists(connectionSource, Class.forName(CLASS_NAME_ADVERT_INFO));
			// The Region table is created above, so both RegionManager's constructor queries and
			// the XML import find it.
			RegionManager.getInstance().loadRegionsFromXml();
		} catch (ClassNotFoundException e) {
			Log.e(DatabaseHelper.class.getName(), e.getMessage(), e);
			// Thrown when a named model class is not on the classpath, so the database is never
			// left half-created without notice.
			throw new RuntimeException(e);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onUpgrade");
			// The old and new version numbers are ignored, so every upgrade drops the tables. The
			// true flag ignores errors such as a table that does not exist.
			TableUtils.dropTable(connectionSource, Region.class, true);
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_BUS_LINE), true);
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_BUS_LINE_RECORD), true);
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_BUS_STATION), true);
			TableUtils.dropTable(connectionSource, PoiInfo.class, true);
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_BUS_FAVORITE), true);
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_BICYCLE_STATION), true);
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_BICYCLE_FAVORITE), true);
			if ((APP_PACKAGE_NAME.contains("jiyuan")) || (APP_PACKAGE_NAME.contains("jining"))
					|| (APP_PACKAGE_NAME.contains("hangzhou"))) {
				TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_TAXI_USER), true);
				TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_TAXI_ORDER), true);
			} else if (APP_PACKAGE_NAME.contains("xiangtan")) {
				TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_TAXI_HISTORY), true);
			}
			TableUtils.dropTable(connectionSource, Class.forName(CLASS_NAME_ADVERT_INFO), true);
			// Recreates the schema and reloads regions from XML. Every other table comes back
			// empty.
			onCreate(database, connectionSource);
		} catch (ClassNotFoundException e) {
			Log.e(DatabaseHelper.class.getName(), e.getMessage(), e);
			throw new RuntimeException(e);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

}
