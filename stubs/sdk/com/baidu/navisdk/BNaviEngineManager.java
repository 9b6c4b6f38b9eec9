/* Stand-in for the Baidu navigation SDK's BNaviEngineManager: only holds the engine-init listener interface. */
package com.baidu.navisdk;

public class BNaviEngineManager {

	public interface NaviEngineInitListener {

		void engineInitFail();

		void engineInitStart();

		void engineInitSuccess();
	}
}
