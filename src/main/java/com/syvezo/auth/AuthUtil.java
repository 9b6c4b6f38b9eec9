package com.syvezo.auth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a token request: the hex MD5 of the app id and the timestamp, which the server computes
 * again to check the request.
 */
public class AuthUtil {
	public static String getAuthSign(long timestamp, String appId) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// The app id comes before the timestamp, in UTF-8, with no separator. The server must
			// join them the same way.
			byte[] bytes = digest.digest((appId + timestamp).getBytes("UTF-8"));
			StringBuilder sign = new StringBuilder();
			for (byte b : bytes) {
				// Masking and padding give two hex digits per byte, e.g. -1 gives "ff", so the
				// sign is always 32 characters.
				sign.append(String.format("%02x", b & 0xff));
			}
			return sign.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must support MD5 and UTF-8, so these two exceptions are not
			// expected.
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
