/* Stand-in for the Baidu navigation SDK's IBNavigatorListener: callbacks of the turn-by-turn navigator. */
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {

	void notifyGPSStatusData(int status);

	void notifyLoacteData(LocData locationData);

	void notifyNmeaData(String nmea);

	void notifySensorData(SensorData sensorData);

	void notifyStartNav();

	void notifyViewModeChanged(int viewMode);

	void onYawingRequestStart();

	void onYawingRequestSuccess();

	void onPageJump(int jumpType, Object obj);
}
