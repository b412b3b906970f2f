// Stand-in for Tencent TUIKit (tuichat): the goods card the app sends as a custom chat message (JSON via Gson).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

public class ChatGoodsInfoBean implements Serializable {
    private String im_type;
    private String goodsId;
    private String activityGoodsId;
    private String goodsName;
    private String goodsImg;
    private String price;
    private String marketPrice;
    private String salesNum;
    private String goodsDetailType;

    public void setIm_type(String im_type) {
        this.im_type = im_type;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public void setGoodsDetailType(String goodsDetailType) {
        this.goodsDetailType = goodsDetailType;
    }
}
