package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A reason to cancel an order; select marks the chosen row.
 */
public class CancelCaseBean {
    public String id;
    public String name;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
