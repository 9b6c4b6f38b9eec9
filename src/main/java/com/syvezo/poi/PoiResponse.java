package com.syvezo.poi;

import java.util.List;

/**
 * The place search answer: status 0 with one page of results and the total count, otherwise a
 * message.
 */
class PoiResponse {
	int status;
	String message;
	/**
	 * total counts all matches, so it can exceed the size of results on this page.
	 */
	int total;
	List<PoiInfo> results;
}
