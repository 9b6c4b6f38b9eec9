/*
 * Holds one page of results as a list of T, together with the PageParam that describes that page.
 */
package com.syvezo.common.net.http.model;

import java.util.List;

public class PagedResponse<T> {

	private PageParam pageParam;
	private List<T> result;

	public PageParam getPageParam() {
		return pageParam;
	}

	public List<T> getResult() {
		return result;
	}

	public void setPageParam(PageParam pageParam) {
		this.pageParam = pageParam;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}

}
