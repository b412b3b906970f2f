package com.ixvera.jingjiu.ui.square.bean;

/**
 * A tab of a tab row: its name and whether it is selected.
 */
public class TabInfo {

    private String name;
    private boolean select;

    /**
     * The first flag is not read by the tab rows; select marks the chosen tab.
     */
    public TabInfo(boolean first, String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
