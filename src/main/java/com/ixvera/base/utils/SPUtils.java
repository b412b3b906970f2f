package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's own preferences file: objects are kept as JSON under a key.
 */
public class SPUtils {

    public static final String FILE_NAME = "base_sp";
    private static SPUtils instance;
    private final Gson gson = new Gson();

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveObject(Context context, String key, Object value) {
        prefs(context).edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    /**
     * The object saved under key, or null when there is none or it no longer reads as cls.
     */
    public <T> T readObject(Context context, String key, Class<T> cls) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
