/*
 * Gson type token for a list of RuralBusLine, used when decoding the all-lines response.
 */
package com.syvezo.ruralbus;

import com.google.gson.reflect.TypeToken;
import com.syvezo.ruralbus.model.RuralBusLine;

import java.util.List;

class LineListType extends TypeToken<List<RuralBusLine>> {
}
