/*
 * Wraps a single list of LiveGoodsBean entries behind one getter and setter.
 */
package com.ixvera.jingjiu.ui.live.bean;

import java.util.List;

public class LiveGoodsListBean {

    private List<LiveGoodsBean> list;

    public List<LiveGoodsBean> getList() {
        return list;
    }

    public void setList(List<LiveGoodsBean> list) {
        this.list = list;
    }


}
