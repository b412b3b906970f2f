/*
 * Holds one goods line of an order: its ids, name, picture, quantity, prices, refund fields and
 * sku, plus the fields of the user's evaluation. Only anonymous, comment, the two picture lists,
 * star1 and uploadImg have setters, so code outside the class can change only the evaluation part.
 * The class is Serializable, so a line can travel as a Bundle or Intent extra, but only if the
 * objects in its lists are serializable too.
 */
package com.ixvera.jingjiu.ui.mine.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

/**
 * A goods line of an order, with the evaluation the user writes for it.
 */
public class OrderGoodsBean implements Serializable {
    /**
     * An int flag, unlike most fields here, and changed only through setAnonymous.
     */
    private int anonymous;
    private String comment;
    private String goodsId;
    private String goodsName;
    private String goodsPicture;
    /**
     * imgList holds picture strings and imglist holds LocalMedia picks. The names differ only in
     * the case of one letter, so getImgList and getImglist are easy to confuse.
     */
    private List<String> imgList;
    private List<LocalMedia> imglist;
    /**
     * num, payMoney and price are Strings, so any arithmetic on them needs parsing first.
     */
    private String num;
    private String orderItemId;
    private String payMoney;
    private String price;
    private String refundId;
    private String refundStatus;
    private String skuId;
    private String skuName;
    /**
     * An int rating, changed through setStar1, kept apart from the free-text comment.
     */
    private int star1;
    /**
     * A single String kept beside the two picture lists; the setters never sync it with them.
     */
    private String uploadImg;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<LocalMedia> getImglist() {
        return imglist;
    }

    public void setImglist(List<LocalMedia> imglist) {
        this.imglist = imglist;
    }

    public String getNum() {
        return num;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPrice() {
        return price;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getStar1() {
        return star1;
    }

    public void setStar1(int star1) {
        this.star1 = star1;
    }

    public String getUploadImg() {
        return uploadImg;
    }

    public void setUploadImg(String uploadImg) {
        this.uploadImg = uploadImg;
    }
}
