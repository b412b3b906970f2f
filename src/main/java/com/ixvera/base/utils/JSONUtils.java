package com.ixvera.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON conversion over Gson.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    /**
     * json read as one cls; null for empty or malformed json.
     */
    public static <T> T parseObject(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A list of cls from a JSON array text, or from an already parsed value (list or map tree);
     * null for null, empty or malformed input.
     */
    public static <T> List<T> getListFormObj(Object source, Class<T> cls) {
        if (source == null) {
            return null;
        }
        String json = source instanceof String ? (String) source : GSON.toJson(source);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
