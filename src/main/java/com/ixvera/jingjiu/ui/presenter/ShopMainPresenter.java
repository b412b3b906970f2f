/*
 * Feeds the home screen in two parts. getShopMain fetches the category menu and banners, hands
 * both to the view and caches them as JSON in AccountManger. If that request fails, it falls back
 * to the cached copy. getRecommend pages through recommended goods. Both build their URLs with
 * RequestApi.getUrl.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.HomeBannerBean;
import com.ixvera.jingjiu.ui.shop.bean.ShopMainBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ShopMainPresenter {


    //首页分类、banner
    public void getShopMain(Activity activity, ShopMainView shopMainView) {
        // The request carries no parameters; one response carries both the menu list and the
        // banner list.
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v2/banner/list/home"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<ShopMainBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ShopMainBean> response) {
                            // The view gets both lists and both are cached only when the menu list
                            // is non-null. A response without a menu updates nothing, so the cache
                            // keeps the last good pair.
                            if(response.data.getMenuList()!=null) {
                                shopMainView.getClassify(response.data.getMenuList());
                                shopMainView.getBannerList(response.data.getBannerList());
                                AccountManger.getInstance().setHomeSelectTop(JSONUtils.toJsonStr(response.data.getMenuList()));
                                AccountManger.getInstance().setHomeBar(JSONUtils.toJsonStr(response.data.getBannerList()));
                            }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                            // Falls back to the JSON that the last successful call stored. The
                            // classify list is parsed and delivered first, so if the banner parse
                            // throws, the view still has categories. Any exception is only
                            // printed, so with no usable cache the view may receive nothing.
                            try{
                                shopMainView.getClassify(JSON.parseArray(AccountManger.getInstance().getHomeSelectTop(), ClassifyBean.class));
                                shopMainView.getBannerList(JSON.parseArray(AccountManger.getInstance().getHomeBar(), HomeBannerBean.class));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                    }
                });
    }

    //精品推荐、热卖单品
    public void getRecommend(Activity activity, int pageNum, ShopMainView shopMainView) {
        // isRecommend is always 1, with pageSize fixed at BaseRequestApi.SIZE.
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v2/goods/goods/list"))
                .addParam("isRecommend", 1)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<GoodsBean>>>>() {
                    // The response reaches the page through getData() rather than the data field
                    // used in the other methods.
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<GoodsBean>>> response) {
                        shopMainView.getRecommendList(response.getData().getRecords());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    public interface ShopMainView {

        void getClassify(List<ClassifyBean> classifyBeans);

        void getBannerList(List<HomeBannerBean> bannerList);

        void getRecommendList(List<GoodsBean> goodsBeans);

    }

}
