/* Stand-in for the Baidu navigation SDK's LocData: a location fix handed to navigator listeners (no fields read). */
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
