package com.ixvera.jingjiu.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a refund: the order it returns and its goods lines.
 */
public class RefundDetailBean implements Serializable {
    private String id;
    private List<OrderGoodsBean> orderItemList;
    private String oriOrderId;
    private String shippingStatus;

    public String getId() {
        return id;
    }

    public List<OrderGoodsBean> getOrderItemList() {
        return orderItemList;
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }
}
