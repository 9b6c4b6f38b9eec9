package com.syvezo.common.utils;

/**
 * The servers of a region as the region server hands them out: the default address, each
 * function's addresses as JSON text, and whether requests need a token.
 */
class LocalServer {
	String httpAddr;
	/**
	 * functions holds raw JSON text, which readers parse themselves.
	 */
	String functions;
	boolean useToken;
}
