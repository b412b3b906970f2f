/*
 * Holds one presale order as read-only data. Every field is private, has only a getter and no
 * setter, and no constructor assigns it. Amounts and times are kept as strings, so a caller that
 * adds money or compares times must parse them first.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.util.List;

/**
 * A presale order of the user: deposit (preMoney) and balance (endMoney) stages, with its goods lines.
 */
public class AdvanceBean {
    private String id;
    private String acEndPriceTime;
    private String acStartPriceTime;
    private String endMoney;
    private List<OrderGoodsBean> orderGoodsDetailsVOList;
    private String orderProcess;
    private String orderStatus;
    private String payMoney;
    private String preMoney;
    private String shopName;

    public String getAcEndPriceTime() {
        return acEndPriceTime;
    }

    public String getAcStartPriceTime() {
        return acStartPriceTime;
    }

    public String getEndMoney() {
        return endMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show in this
     * bean. It returns null if no list was set.
     */
    public List<OrderGoodsBean> getOrderGoodsDetailsVOList() {
        return orderGoodsDetailsVOList;
    }

    public String getOrderProcess() {
        return orderProcess;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPreMoney() {
        return preMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public String getId() {
        return id;
    }
}
