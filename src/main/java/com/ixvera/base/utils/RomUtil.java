/*
 * Each check is true when a maker-specific system property is non-empty or when Build.MANUFACTURER
 * equals the maker name, ignoring case. Flyme is detected from Build.DISPLAY instead of from a
 * property.
 */
package com.ixvera.base.utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Which maker's system the phone runs, from its system properties and build fields.
 */
public class RomUtil {

    public static boolean isMiui() {
        return hasProp("ro.miui.ui.version.name") || maker("xiaomi");
    }

    public static boolean isEmui() {
        return hasProp("ro.build.version.emui") || maker("huawei");
    }

    public static boolean isVivo() {
        return hasProp("ro.vivo.os.version") || maker("vivo");
    }

    public static boolean isOppo() {
        return hasProp("ro.build.version.opporom") || maker("oppo");
    }

    public static boolean isFlyme() {
        return (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) || maker("meizu");
    }

    private static boolean maker(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(name);
    }

    private static boolean hasProp(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any exception
            // counts as the property being absent, as does the empty string get returns for an
            // unset key.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value != null && !value.toString().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
