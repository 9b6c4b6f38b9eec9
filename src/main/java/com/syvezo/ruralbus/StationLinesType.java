/*
 * Gson type token for a list of RuralBusLine, used to decode the start-end search response.
 */
package com.syvezo.ruralbus;

import com.google.gson.reflect.TypeToken;
import com.syvezo.ruralbus.model.RuralBusLine;

import java.util.List;

class StationLinesType extends TypeToken<List<RuralBusLine>> {
}
