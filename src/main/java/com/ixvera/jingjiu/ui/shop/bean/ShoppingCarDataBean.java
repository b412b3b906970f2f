/*
 * Models the cart as shop groups, each holding its rows. The outer class has no fields, so
 * DatasBean and CartVoListBean carry all the data. Selection lives in two places, isSelect_shop on
 * the group and userSel on each row, and nothing here keeps them in step. A screen that ticks a
 * shop must set each row's userSel itself, and a row change may need the shop flag worked out
 * again. num, price, skuId, skuName and goodsPicture have setters, so a row can be edited in place
 * after a quantity or spec change.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.util.List;

/**
 * The cart (/api/v2/cart/cart/list) grouped by shop.
 */
public class ShoppingCarDataBean {

    /**
     * The cart rows of one shop; isSelect_shop marks the whole shop selected.
     */
    public static class DatasBean {

        private String id;
        private String shopId;
        private String shopName;
        private String store_id;
        private String store_name;
        private boolean isSelect_shop;
        /**
         * getCartVoList returns this list itself, so rows added or removed through it change this
         * shop's group.
         */
        private List<CartVoListBean> cartVoList;

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<CartVoListBean> getCartVoList() {
            return cartVoList;
        }

        /**
         * A cart row: a row with status "0" can only be changed in edit mode; userSel marks it selected.
         */
        public static class CartVoListBean {

            private String id;
            private String goodsId;
            private String goodsName;
            private String goodsPicture;
            private String skuId;
            private String skuName;
            /**
             * num is the row's quantity. setNum checks nothing against stock or maxBuy, so a
             * caller that raises it must keep it within those limits itself.
             */
            private int num;
            private String price;
            private String status;
            private int stock;
            /**
             * isRestriction and isTieredPricing are String flags, not booleans, so they are
             * compared as text.
             */
            private String isRestriction;
            private int maxBuy;
            private String isTieredPricing;
            /**
             * tieredPricing is typed Object, so its shape is not fixed here and a reader must
             * inspect or cast it before use.
             */
            private Object tieredPricing;
            private String returnMoney;
            /**
             * userSel is stored only on this row; the enclosing shop's isSelect_shop is not
             * updated when it changes.
             */
            private boolean userSel;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPicture() {
                return goodsPicture;
            }

            public void setGoodsPicture(String goodsPicture) {
                this.goodsPicture = goodsPicture;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStatus() {
                return status;
            }

            public int getStock() {
                return stock;
            }

            public String getIsRestriction() {
                return isRestriction;
            }

            public int getMaxBuy() {
                return maxBuy;
            }

            public String getIsTieredPricing() {
                return isTieredPricing;
            }

            public Object getTieredPricing() {
                return tieredPricing;
            }

            public String getReturnMoney() {
                return returnMoney;
            }

            public boolean isUserSel() {
                return userSel;
            }

            public void setUserSel(boolean userSel) {
                this.userSel = userSel;
            }
        }
    }
}
