package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A reason to close the account; type 99 asks for typed text.
 */
public class CancellationReasonBean {
    private String name;
    private Integer type;
    private boolean select;

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
