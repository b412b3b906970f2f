/*
 * Holds one address label. Only select can change after loading.
 */
package com.ixvera.jingjiu.ui.mine.bean;

/**
 * An address label (home, office ...).
 */
public class LabelBean {
    private String labelId;
    private String labelName;
    private boolean select;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This sets the flag on this label only, and other labels' flags are left as they are.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
