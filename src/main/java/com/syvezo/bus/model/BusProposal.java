/*
 * ORMLite row, also Serializable, for a proposal a user submits in an area, with a title and
 * content; id, state and updateTime are set separately. The four-argument constructor fills only
 * proponent, area, title and content, so the primary key id stays null until setId is called.
 */
package com.syvezo.bus.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable
public class BusProposal implements Serializable {

	/**
	 * String primary key with no generator here, so each row needs an id before it is created.
	 */
	@DatabaseField(id = true)
	private String id;
	// 提议人的用户名
	@DatabaseField
	private String proponent;
	@DatabaseField
	private Integer area;

	@DatabaseField
	private String title;
	@DatabaseField
	private String content;

	@DatabaseField
	private String state;

	/**
	 * Uses ORMLite's default date mapping, while BusProposalReply stores its updateTime as a long.
	 */
	@DatabaseField
	private Date updateTime;

	public BusProposal() {
		super();
	}

	public BusProposal(String proponent, Integer area, String title,
			String content) {
		super();
		this.proponent = proponent;
		this.area = area;
		this.title = title;
		this.content = content;
	}

	public Integer getArea() {
		return area;
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getProponent() {
		return proponent;
	}

	public String getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setArea(Integer area) {
		this.area = area;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProponent(String proponent) {
		this.proponent = proponent;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
