package com.ixvera.jingjiu.ui.live.bean;

/**
 * A gift of the live room's gift panel; select marks the one picked.
 */
public class GiftBean {

    private String id;
    private String giftName;
    private String giftPrice;
    private String picture;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
