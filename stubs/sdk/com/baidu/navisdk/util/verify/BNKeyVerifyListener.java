/* Stand-in for the Baidu navigation SDK's BNKeyVerifyListener: result of the API key check. */
package com.baidu.navisdk.util.verify;

public interface BNKeyVerifyListener {

	void onVerifyFailed(int code, String message);

	void onVerifySucc();
}
