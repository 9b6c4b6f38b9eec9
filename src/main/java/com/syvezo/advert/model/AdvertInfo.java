package com.syvezo.advert.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An advert stored for a position: its image, its target page and how long it shows (ms).
 */
@DatabaseTable
public class AdvertInfo {
	/**
	 * The id is the primary key, so saving an advert again replaces its row.
	 */
	@DatabaseField(id = true)
	public String id;
	@DatabaseField(columnName = "position")
	public String position;
	@DatabaseField
	public String fileUrl;
	@DatabaseField
	public String tarUrl;
	@DatabaseField
	public int showTime;
}
