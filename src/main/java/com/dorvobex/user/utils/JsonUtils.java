/*
 * Deserializes JSON from a streaming reader into a caller-given Type through one shared Gson
 * instance, which the nested holder class builds on first use.
 */
package com.dorvobex.user.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * @Description: Json工具类
 */
public class JsonUtils {

    private static Gson getGson() {
        return JsonUtils.GsonHolder.gson;
    }

    public static <T> T parseJson(JsonReader reader, Type type) {
        return getGson().fromJson(reader, type);
    }

    private static class GsonHolder {
        private static Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
    }

}
