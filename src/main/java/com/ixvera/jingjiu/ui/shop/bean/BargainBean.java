/*
 * Holds one bargain campaign as String fields, each with a getter and setter. The fields cover the
 * goods and chosen spec, the shop, the starting user's profile, the receiver address, and progress
 * figures such as rates, the amount already cut and the number of helpers needed. Prices, rates,
 * counts, times and the expired and complete flags are all text, so callers parse or compare them
 * themselves; the class does no conversion or checking.
 */
package com.ixvera.jingjiu.ui.shop.bean;

public class BargainBean {
    private String orderId;//砍价成功订单id
    private String goodsId;//商品id；
    private String goodsName;//商品名称
    /**
     * Kept as the received text; turning it into a number for display is left to the caller.
     */
    private String processRate;//砍价进度
    private String avatar;//头像
    private String nickName;//昵称
    /**
     * Pairs with shopName and shopLogo, and is read and written only through getShopId and
     * setShopId.
     */
    private String shopId;
    private String shopName;//店铺名称；
    private String shopLogo;//店铺logo
    /**
     * The address id and the receiver fields that follow describe one delivery address. Nothing
     * here keeps them in step, so setting the id alone leaves the old receiver details in place.
     */
    private String addressId;//地址id
    private String receiverProvince;//所在省
    private String receiverCity;//市
    private String receiverDistrict;//区
    private String receiverAddress;//详细地址
    /**
     * Free-form goods text with its own accessors, separate from goodsName.
     */
    private String goodsIntroduction;
    /**
     * Sits beside receiverDistrict as a second district field; the two are read and written
     * independently.
     */
    private String areax;//所在区
    /**
     * The bean's own id, distinct from orderId, goodsId, shopId, addressId and skuId.
     */
    private String id;//id;
    private String receiverName;//收件人
    private String sex;//性别
    private String receiverMobile;//收货人手机号
    private String leftRate;//砍价比例
    private String goodsPicture;//商品主图；
    private String expiredTime;//过期时间
    private String reduceMoney;//已砍金额；
    /**
     * The flags are Strings, not booleans, so a check must compare against the exact text the data
     * carries, and null means unset.
     */
    private String whetherExpired;//是否过期
    /**
     * Held as text; parse it before comparing it with a number of helpers.
     */
    private String totalUserNum;//砍价需要多少人砍价
    private String whetherComplete;//砍价是否完成
    /**
     * The original and floor prices are text, as is reduceMoney; no method here derives one from
     * the others.
     */
    private String money;//店铺原价/原价
    private String price;//砍价价格（底价）
    private String skuId;//规格id
    private String skuName;//规格值
    private String createTime;//发起砍价时间

    /**
     * Accessors are plain pass-throughs with no validation, trimming or defaults, so nulls pass
     * straight through.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWhetherExpired() {
        return whetherExpired;
    }

    public void setWhetherExpired(String whetherExpired) {
        this.whetherExpired = whetherExpired;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAreax() {
        return areax;
    }

    public void setAreax(String areax) {
        this.areax = areax;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getAddressLabel() {
        return addressLabel;
    }

    public void setAddressLabel(String addressLabel) {
        this.addressLabel = addressLabel;
    }

    /**
     * Declared after its accessors but still an ordinary instance field; inside the class only
     * setAddressLabel writes it.
     */
    private String addressLabel;//地址标签

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        this.receiverDistrict = receiverDistrict;
    }

    public String getTotalUserNum() {
        return totalUserNum;
    }

    public void setTotalUserNum(String totalUserNum) {
        this.totalUserNum = totalUserNum;
    }

    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    public void setGoodsIntroduction(String goodsIntroduction) {
        this.goodsIntroduction = goodsIntroduction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getWhetherComplete() {
        return whetherComplete;
    }

    public void setWhetherComplete(String whetherComplete) {
        this.whetherComplete = whetherComplete;
    }

    public String getLeftRate() {
        return leftRate;
    }

    public void setLeftRate(String leftRate) {
        this.leftRate = leftRate;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProcessRate() {
        return processRate;
    }

    public void setProcessRate(String processRate) {
        this.processRate = processRate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
