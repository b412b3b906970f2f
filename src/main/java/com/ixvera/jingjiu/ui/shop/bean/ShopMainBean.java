package com.ixvera.jingjiu.ui.shop.bean;

import java.util.List;

/**
 * Reply of /api/v2/banner/list/home: the menus and the banners of the shop home.
 */
public class ShopMainBean {

    private List<ClassifyBean> menuList;
    private List<HomeBannerBean> bannerList;

    public List<ClassifyBean> getMenuList() {
        return menuList;
    }

    public List<HomeBannerBean> getBannerList() {
        return bannerList;
    }
}
