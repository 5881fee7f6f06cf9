package com.veldavio.qixing.util;

import com.google.gson.Gson;

/**
 * Converts objects to JSON text and back with Gson.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String obj2json(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T json2obj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
