package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A filter entry; select marks the one picked.
 */
public class ScreenTypeBean {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
