package com.ixvera.lib_tiktok_1.bean;

/**
 * A tab of the title bar.
 */
public class TabBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
