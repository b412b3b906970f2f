// Stand-in for giftmodule's GiftDemoModel (cn.qssq666.giftmodule.bean): a plain gift record.
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.GiftModelI;

public class GiftDemoModel implements GiftModelI {
    private int id;
    private String image;
    private String title;
    private int money;
    private int showcount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    @Override
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    @Override
    public int getShowcount() { return showcount; }
    public void setShowcount(int showcount) { this.showcount = showcount; }

    @Override
    public String getGiftImage() {
        return image;
    }

    @Override
    public String toString() {
        return "GiftDemoModel{id=" + id + ", title=" + title + ", showcount=" + showcount + "}";
    }
}
