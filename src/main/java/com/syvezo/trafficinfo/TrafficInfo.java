/*
 * Plain data holder for one traffic notice, used as the parse target for detail responses and as
 * the row type of paged list responses. The list adapter, the detail screen and the picture
 * listener all read from it.
 */
package com.syvezo.trafficinfo;

import java.util.Date;
import java.util.List;

public class TrafficInfo {
	private String id;
	private int areaCode;
	private String infoTitle;
	private String infoTitleSub;
	/**
	 * Boxed Boolean that the list adapter reads to decide whether to show a thumbnail.
	 */
	private Boolean haveImages;
	private Date addTime;
	private Date updateTime;
	/**
	 * Image address from which the list adapter derives the thumbnail URL by inserting _small
	 * before the last dot.
	 */
	private String url;
	private String infoContent;
	/**
	 * Attachments: the detail screen previews the first file, and the viewer pages through all of
	 * them.
	 */
	private List<TrafficInfoFile> files;

	public Date getAddTime() {
		return addTime;
	}

	public int getAreaCode() {
		return areaCode;
	}

	public List<TrafficInfoFile> getFiles() {
		return files;
	}

	public Boolean getHaveImages() {
		return haveImages;
	}

	public String getId() {
		return id;
	}

	public String getInfoContent() {
		return infoContent;
	}

	public String getInfoTitle() {
		return infoTitle;
	}

	public String getInfoTitleSub() {
		return infoTitleSub;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getUrl() {
		return url;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public void setFiles(List<TrafficInfoFile> files) {
		this.files = files;
	}

	public void setHaveImages(Boolean haveImages) {
		this.haveImages = haveImages;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInfoContent(String infoContent) {
		this.infoContent = infoContent;
	}

	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	public void setInfoTitleSub(String infoTitleSub) {
		this.infoTitleSub = infoTitleSub;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
