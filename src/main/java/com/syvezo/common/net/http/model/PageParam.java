/*
 * Paging values: len and offset describe a page window and totalNum a total count. All three are
 * nullable wrappers that start out null.
 */
package com.syvezo.common.net.http.model;

public class PageParam {

	private Integer len;
	private Integer offset;
	private Long totalNum;

	public Integer getLen() {
		return len;
	}

	public Integer getOffset() {
		return offset;
	}

	public Long getTotalNum() {
		return totalNum;
	}

	public void setLen(Integer len) {
		this.len = len;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}

}
