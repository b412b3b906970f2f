package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A step of a shipment track: its text and time.
 */
public class LogisticsBean {
    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }
}
