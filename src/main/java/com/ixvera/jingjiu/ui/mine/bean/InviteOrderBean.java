/*
 * Holds one order of an invited buyer, read-only. It has a list of goods lines as a static nested
 * class. Amounts and share values are strings, so this class computes neither totals nor shares.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import java.util.List;

/**
 * An order of an invited buyer, with the share earned.
 */
public class InviteOrderBean {
    private String buyerAvatar;
    private String buyerNickname;
    private String createTime;
    /**
     * Returns the stored list itself, not a copy. It is null when no list was set.
     */
    private List<GoodsListBean> goodsList;
    private String incomeLevel;
    private String orderMoney;
    /**
     * orderStatus is a primitive int, so a missing value reads as 0.
     */
    private int orderStatus;
    private String payMoney;
    private String useShare;
    private String useSharePrice;

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getIncomeLevel() {
        return incomeLevel;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getUseShare() {
        return useShare;
    }

    public String getUseSharePrice() {
        return useSharePrice;
    }

    /**
     * Being static, a goods line holds no reference to an enclosing InviteOrderBean and can be
     * created on its own.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String goodsPicture;
        /**
         * num and price are text, so a line total needs both parsed. This class does not compute
         * one.
         */
        private String num;
        private String price;
        private String skuName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicture() {
            return goodsPicture;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getSkuName() {
            return skuName;
        }
    }
}
