package com.ixvera.network.noHttp.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings shared by every request: the headers (token, system type) set after login.
 */
public class NetSetting {
    private static final NetSetting INSTANCE = new NetSetting();

    private final Map<String, String> headers = new HashMap<>();

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the headers sent with every later request.
     */
    public synchronized void setHeaders(Map<String, ?> headers) {
        this.headers.clear();
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                this.headers.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public synchronized Map<String, String> getHeaders() {
        return new HashMap<>(headers);
    }
}
