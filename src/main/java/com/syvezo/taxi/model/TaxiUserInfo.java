package com.syvezo.taxi.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A taxi driver as the dispatch server describes him: position in degrees, plate, portrait path and
 * the counts of good and bad ratings and of breach reports.
 */
@DatabaseTable
public class TaxiUserInfo {

	/**
	 * ormlite stores only this id in each order's taxi column, so several orders can point at the
	 * same driver row.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String plate;
	@DatabaseField
	private String phone;
	@DatabaseField
	private String portrait;
	@DatabaseField
	private double lat;
	@DatabaseField
	private double lng;
	/**
	 * The three rating counts start at 0 and are never computed here.
	 */
	@DatabaseField
	private int prate;
	@DatabaseField
	private int nrate;
	@DatabaseField
	private int erate;

	public TaxiUserInfo() {
		// needed by ormlite
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPlate() {
		return plate;
	}

	public String getPhone() {
		return phone;
	}

	public String getPortrait() {
		return portrait;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public int getPrate() {
		return prate;
	}

	public int getNrate() {
		return nrate;
	}

	public int getErate() {
		return erate;
	}
}
