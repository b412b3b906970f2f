package com.ixvera.jingjiu.ui.mine.bean;

import java.util.List;

/**
 * The logistics of an order: carrier (com), tracking number (nu), "1" in ischeck once signed
 * for, and the track steps, newest first.
 */
public class OrderLogisticsBean {
    private String com;
    private String nu;
    private String ischeck;
    private List<LogisticsBean> data;

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public String getIscheck() {
        return ischeck;
    }

    public List<LogisticsBean> getData() {
        return data;
    }
}
