/* Stand-in for the Baidu navigation SDK's SensorData: a sensor sample handed to navigator listeners (no fields read). */
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
