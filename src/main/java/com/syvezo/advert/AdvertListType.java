/*
 * Gives the generic type List of AdvertInfo for JSON parsing.
 */
package com.syvezo.advert;

import com.google.gson.reflect.TypeToken;
import com.syvezo.advert.model.AdvertInfo;

import java.util.List;

class AdvertListType extends TypeToken<List<AdvertInfo>> {
}
