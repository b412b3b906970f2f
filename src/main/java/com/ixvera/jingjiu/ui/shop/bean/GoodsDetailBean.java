/*
 * Gathers everything the goods detail page shows in one Serializable object, so it can be passed
 * as an extra. Most values are Strings, including prices, counts and times, and must be parsed
 * before any arithmetic. Only the collection flag and myHave have setters, so the page can reflect
 * those changes on the same object. Fields of object type must themselves be Serializable for
 * writing to succeed; AddressBean, GoodsDiscountBean, GoodsSpecBean and the nested group class all
 * are.
 */
package com.ixvera.jingjiu.ui.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods detail page: goods, skus and spec groups, shop, coupons, default address and the
 * running activity.
 */
public class GoodsDetailBean implements Serializable {

    private String id;
    private String goodsId;
    private String goodsName;
    private String picture;
    /**
     * A single String, not a list; it must be split by the caller.
     */
    private String imgIdArray;
    private String videoUrl;
    private String videoPic;
    private String description;
    /**
     * price and promotionPrice are separate Strings, and promotionType says which promotion
     * applies.
     */
    private String price;
    private String promotionPrice;
    private String promotionType;
    /**
     * The activity price and its start and end times are kept as text.
     */
    private String acPrice;
    private String acStartTime;
    private String acEndTime;
    private String activityId;
    private String sales;
    private String realSales;
    private String monthlySales;
    private String stock;
    private String goodsNum;
    /**
     * maxBuy is an int while isRestriction is a String flag, so the limit is checked against a
     * number but the flag against text.
     */
    private int maxBuy;
    private String isRestriction;
    /**
     * The getter is named getIsCollection rather than isCollection.
     */
    private boolean isCollection;
    private String myHave;
    /**
     * Count and rate are Strings, shown as received.
     */
    private String evaluates;
    private String wellEvaluatesRate;
    private String freightTemplateName;
    private String freightTemplateDesc;
    private String kfAccount;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private float shopScore;
    private String shopCollectNum;
    /**
     * Reuses AddressBean, so its areap, areac and areax fields apply here too.
     */
    private AddressBean defaultAddress;
    /**
     * skuList holds SkuListBean entries.
     */
    private List<SkuListBean> skuList;
    /**
     * Despite its name, goodsSkuList holds GoodsSpecBean spec groups, not skus.
     */
    private List<GoodsSpecBean> goodsSkuList;
    /**
     * The coupons shown on the page; each GoodsDiscountBean has its own state setter.
     */
    private List<GoodsDiscountBean> couponVOList;
    /**
     * Null when no group buy runs on the goods.
     */
    private GroupActivityProdDetailBean groupActivityProdDetail;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getImgIdArray() {
        return imgIdArray;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getAcPrice() {
        return acPrice;
    }

    public String getAcStartTime() {
        return acStartTime;
    }

    public String getAcEndTime() {
        return acEndTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getSales() {
        return sales;
    }

    public String getRealSales() {
        return realSales;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public String getStock() {
        return stock;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public int getMaxBuy() {
        return maxBuy;
    }

    public String getIsRestriction() {
        return isRestriction;
    }

    public boolean getIsCollection() {
        return isCollection;
    }

    /**
     * Lets the page flip the collection state after a change, without reloading the detail.
     */
    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public String getMyHave() {
        return myHave;
    }

    /**
     * The only String field with a setter.
     */
    public void setMyHave(String myHave) {
        this.myHave = myHave;
    }

    public String getEvaluates() {
        return evaluates;
    }

    public String getWellEvaluatesRate() {
        return wellEvaluatesRate;
    }

    public String getFreightTemplateName() {
        return freightTemplateName;
    }

    public String getFreightTemplateDesc() {
        return freightTemplateDesc;
    }

    public String getKfAccount() {
        return kfAccount;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public float getShopScore() {
        return shopScore;
    }

    public String getShopCollectNum() {
        return shopCollectNum;
    }

    public AddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<GoodsSpecBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public List<GoodsDiscountBean> getCouponVOList() {
        return couponVOList;
    }

    public GroupActivityProdDetailBean getGroupActivityProdDetail() {
        return groupActivityProdDetail;
    }

    /**
     * The group buy running on the goods.
     */
    public static class GroupActivityProdDetailBean implements Serializable {

        private String acPrice;
        private String goodsPrice;
        private String acEndTime;
        /**
         * The group size is a String, like the other values of this nested class.
         */
        private String groupNumber;

        public String getAcPrice() {
            return acPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getAcEndTime() {
            return acEndTime;
        }

        public String getGroupNumber() {
            return groupNumber;
        }
    }
}
