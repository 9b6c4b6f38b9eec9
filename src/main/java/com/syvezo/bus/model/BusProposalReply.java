/*
 * ORMLite row, also Serializable, for one reply to a proposal. The reply is linked by the plain
 * string proposalId, not a foreign object, so reading a reply does not load its proposal. There is
 * only the default constructor, so every field is set through setters.
 */
package com.syvezo.bus.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable
public class BusProposalReply implements Serializable {

	@DatabaseField(id = true)
	private String id;

	/**
	 * Holds the id of a BusProposal as text; nothing here checks that such a proposal exists.
	 */
	@DatabaseField
	private String proposalId;
	// 回复人的名字
	@DatabaseField
	private String replyPersonName;

	@DatabaseField
	private String content;

	@DatabaseField
	private String state;

	/**
	 * DATE_LONG stores the time as a number of milliseconds and not as a formatted string.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date updateTime;

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getProposalId() {
		return proposalId;
	}

	public String getReplyPersonName() {
		return replyPersonName;
	}

	public String getState() {
		return state;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProposalId(String proposalId) {
		this.proposalId = proposalId;
	}

	public void setReplyPersonName(String replyPersonName) {
		this.replyPersonName = replyPersonName;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
