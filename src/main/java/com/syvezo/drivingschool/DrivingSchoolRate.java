package com.syvezo.drivingschool;

import java.util.Date;

/**
 * One user rating of a school, sent by submitRate and returned by the comment queries.
 */
public class DrivingSchoolRate {

	private String comments;
	/**
	 * createTime has no setter, so a rate built here for submitRate leaves it null.
	 */
	private Date createTime; //创建时间
	/**
	 * score is a boxed Integer and may be null, so unboxing getScore() throws.
	 */
	private Integer score; //分数
	private Long schoolId; //驾校ID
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
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
