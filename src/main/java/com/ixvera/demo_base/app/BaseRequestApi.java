package com.ixvera.demo_base.app;

import android.text.TextUtils;

/**
 * Builds request and image addresses. The hosts are settings: the system properties
 * "jingjiu.host" (API) and "jingjiu.imageHost" (images, defaults to the API host); both default
 * to the stand-in server on this machine.
 */
public class BaseRequestApi {

    public static final String HOST_KEY = "jingjiu.host";
    public static final String IMAGE_HOST_KEY = "jingjiu.imageHost";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    /**
     * Page size sent as pageSize with list requests.
     */
    public static final int SIZE = 10;

    public static String getHost() {
        return System.getProperty(HOST_KEY, DEFAULT_HOST);
    }

    public static String getUrl(String path) {
        return join(getHost(), path);
    }

    /**
     * A key already starting with "http" is a full address and comes back unchanged; null or empty
     * gives "".
     */
    public static String getImageUrl(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (key.startsWith("http")) {
            return key;
        }
        return join(System.getProperty(IMAGE_HOST_KEY, getHost()), key);
    }

    private static String join(String host, String path) {
        if (path == null) {
            path = "";
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return host + "/" + path;
        }
        return host + path;
    }
}
