/*
 * Gson type token for a plain list of station name strings, used for the station query.
 */
package com.syvezo.ruralbus;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StationListType extends TypeToken<List<String>> {
}
