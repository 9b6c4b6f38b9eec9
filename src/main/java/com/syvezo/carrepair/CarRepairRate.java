/*
 * Plain record of one user's rating of a shop, built by the rating screen for posting and read
 * back from the comment API to prefill or list ratings. The score holds the rating bar value cut
 * to a whole number.
 */
package com.syvezo.carrepair;

import java.util.Date;

public class CarRepairRate {

	private String comments;
	private Date createTime; //创建时间
	private Integer score; //分数
	private Long shopId; //维修店ID
	private String userId; //用户ID
	public String getComments() {
		return comments;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public Integer getScore() {
		return score;
	}
	public Long getShopId() {
		return shopId;
	}
	public String getUserId() {
		return userId;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
