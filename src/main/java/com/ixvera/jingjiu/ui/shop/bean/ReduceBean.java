package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;

/**
 * A bargain just started: its id and the first cut.
 */
public class ReduceBean implements Serializable {

    private String id;
    private String percentage;
    private String reduceMoney;

    public String getId() {
        return id;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }
}
