package com.ixvera.jingjiu.ui.shop.bean;

import java.util.List;

/**
 * A live room gift or goods event: who got it and the pictures to show (topPicList).
 */
public class ObtainBean {

    private String nickName;
    private String number;
    private String picture;
    private List<String> topPicList;

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    public String getPicture() {
        return picture;
    }

    public List<String> getTopPicList() {
        return topPicList;
    }
}
