package com.ixvera.jingjiu.ui.mine.bean;

/**
 * One day cell of the sign-in calendar; status 1 is signed, -2 an empty cell.
 */
public class CalendarListBean {
    private int day;
    private int status;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
