/*
 * Every field here has a setter, so the app can build the filter's price ranges in code and not
 * only from a response.
 */
package com.ixvera.jingjiu.ui.shop.bean;

/**
 * A price range of the goods filter; select marks the one picked.
 */
public class PriceBean {

    private String text;
    /**
     * min and max are Strings, so either one can be left empty or null for an open range.
     */
    private String min;
    private String max;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Toggled on the same object so the filter can highlight the chosen range.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
