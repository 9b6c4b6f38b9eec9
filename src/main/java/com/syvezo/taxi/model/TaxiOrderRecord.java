package com.syvezo.taxi.model;

import com.baidu.mapapi.search.MKPlanNode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A taxi order: type 0 an immediate broadcast call, 1 a call to one taxi, 2 a booking; state 1
 * pending, 2 canceled or no longer active, 4 a taxi assigned. Stored locally and also read from
 * the dispatch server's messages.
 */
@DatabaseTable
public class TaxiOrderRecord {

	/**
	 * uuid is the table's primary key, so each order needs its own.
	 */
	@DatabaseField(id = true)
	private String uuid;
	@DatabaseField
	private int type;
	@DatabaseField
	private String userId;
	@DatabaseField
	private long ctime;
	@DatabaseField
	private long apptime;
	@DatabaseField
	private String onaddr;
	@DatabaseField
	private double onlat;
	@DatabaseField
	private double onlng;
	@DatabaseField
	private String offaddr;
	/**
	 * offlat and offlng are boxed so that an order with no destination stores null rather than a
	 * false 0,0.
	 */
	@DatabaseField
	private Double offlat;
	@DatabaseField
	private Double offlng;
	@DatabaseField
	private int state;
	/**
	 * Loaded with the order, so a stored order shows its driver without another query.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private TaxiUserInfo taxi;
	@DatabaseField
	private boolean israte;

	public TaxiOrderRecord() {
		// needed by ormlite
	}

	/**
	 * A new order is pending (state 1). A null off node leaves the destination empty.
	 */
	public TaxiOrderRecord(String uuid, int type, String userId, long ctime, long apptime, MKPlanNode on,
			MKPlanNode off) {
		this.uuid = uuid;
		this.type = type;
		this.userId = userId;
		this.ctime = ctime;
		this.apptime = apptime;
		// on must be non-null and carry a point. Only off may be missing.
		this.onaddr = on.name;
		// The map SDK keeps coordinates as integer microdegrees. Dividing by 1E6 gives degrees,
		// e.g. 39915000 becomes 39.915.
		this.onlat = on.pt.getLatitudeE6() / 1E6;
		this.onlng = on.pt.getLongitudeE6() / 1E6;
		if (off != null) {
			this.offaddr = off.name;
			this.offlat = off.pt.getLatitudeE6() / 1E6;
			this.offlng = off.pt.getLongitudeE6() / 1E6;
		}
		this.state = 1;
	}

	public String getUUID() {
		return uuid;
	}

	public int getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public long getAppTime() {
		return apptime;
	}

	public String getOnAddr() {
		return onaddr;
	}

	public double getOnLat() {
		return onlat;
	}

	public double getOnLng() {
		return onlng;
	}

	public String getOffAddr() {
		return offaddr;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public TaxiUserInfo getTaxi() {
		return taxi;
	}

	public void setTaxi(TaxiUserInfo taxi) {
		this.taxi = taxi;
	}

	public boolean getIsrate() {
		return israte;
	}

	public void setIsrate(boolean israte) {
		this.israte = israte;
	}
}
