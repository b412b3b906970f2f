/*
 * An order row with its id, its number, its status text ready for display and the amount paid. Its
 * goods rows are OrderGoodsBean objects from the mine package.
 */
package com.ixvera.jingjiu.ui.store_manage.bean;

import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import java.util.List;

/**
 * An order of the shop with its goods rows.
 */
public class ShopOrderBean {

    private String id;
    private String orderNo;
    private String orderStatus_text;
    private String payMoney;
    private List<OrderGoodsBean> orderGoodsDetailsVOList;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus_text() {
        return orderStatus_text;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public List<OrderGoodsBean> getOrderGoodsDetailsVOList() {
        return orderGoodsDetailsVOList;
    }
}
