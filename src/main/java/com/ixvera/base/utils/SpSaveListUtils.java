package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of strings (such as search history) kept as JSON in the preferences file named spName.
 */
public class SpSaveListUtils {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SpSaveListUtils(Context context, String spName) {
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void setDataList(String tag, List<String> list) {
        preferences.edit().putString(tag, gson.toJson(list == null ? new ArrayList<String>() : list)).apply();
    }

    /**
     * The saved list; an empty list when nothing is saved.
     */
    public List<String> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public void clearList(String tag) {
        preferences.edit().remove(tag).apply();
    }

    /**
     * Removes the entry at position; an index outside the list changes nothing.
     */
    public void clearPosition(String tag, int position) {
        List<String> list = getDataList(tag);
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            setDataList(tag, list);
        }
    }
}
