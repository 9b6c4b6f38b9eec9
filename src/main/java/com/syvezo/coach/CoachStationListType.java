/*
 * Gson type token that keeps the List<CoachStation> element type for parsing despite erasure.
 */
package com.syvezo.coach;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CoachStationListType extends TypeToken<List<CoachStation>> {
}
