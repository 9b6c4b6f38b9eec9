/*
 * Gson type token describing a list of RuralBusInfo, used to decode bus-position responses.
 */
package com.syvezo.ruralbus;

import com.google.gson.reflect.TypeToken;
import com.syvezo.ruralbus.model.RuralBusInfo;

import java.util.List;

class BusInfoListType extends TypeToken<List<RuralBusInfo>> {
}
