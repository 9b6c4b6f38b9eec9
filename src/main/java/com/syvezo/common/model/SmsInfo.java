package com.syvezo.common.model;

/**
 * One short message read from the SMS store.
 */
public class SmsInfo {

	/**
	 * The text of the message's "body" column.
	 */
	public String smsBody;
}
