package com.ixvera.jingjiu.ui.mine.bean;

import com.ixvera.jingjiu.ui.shop.bean.MarkBean;

import java.util.List;

/**
 * The browsing history of one day: its goods, and whether the day is selected.
 */
public class FootTimeBean {
    private String createTime;
    private List<MarkBean> goodsBrowseList;
    private boolean select;

    public String getCreateTime() {
        return createTime;
    }

    public List<MarkBean> getGoodsBrowseList() {
        return goodsBrowseList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
