/*
 * Wraps one shared Gson instance for JSON encoding and decoding.
 */
package com.syvezo.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String content, Type type) {
        // A String target gets the text back as is, without parsing; the cast to T is unchecked.
        return type == String.class ? (T) content : ((T) gson.fromJson(content, type));
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
