/*
 * Describes one flash-sale session with its times as text. Only state and select have setters, so
 * a screen can mark the chosen session or change its state in place without building a new object.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A flash sale session: start and end times, state (running, coming, over).
 */
public class TimeBean {

    private String id;
    private String startTime;
    private String startTimeAll;
    private String endTimeAll;
    private String state;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeAll() {
        return startTimeAll;
    }

    public String getEndTimeAll() {
        return endTimeAll;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
