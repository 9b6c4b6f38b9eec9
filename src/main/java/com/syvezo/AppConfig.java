package com.syvezo;

/**
 * Build settings read by name through CommonUtils.getStaticFieldValue; a setting left out here
 * keeps the default its reader gives.
 */
public class AppConfig {
	/** The fixed debug servers are never used by this build. */
	public static final Boolean DEBUG = Boolean.FALSE;
}
