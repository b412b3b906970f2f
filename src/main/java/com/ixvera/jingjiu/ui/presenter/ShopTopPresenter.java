/*
 * Loads the home top category list, hands it to the view and stores it as JSON under
 * AccountManger's home title. When the request fails, the cached JSON is parsed and delivered in
 * its place. The cache holds only the most recent successful result.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.jingjiu.ui.shop.bean.HomeTopClassifyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ShopTopPresenter {

    public void getShopMain(Activity activity, ShopTopView topView) {
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v2/goods/category/home"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<HomeTopClassifyBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<HomeTopClassifyBean>> response) {
                                topView.topList(response.data);
                                AccountManger.getInstance().setHomeTitle(JSONUtils.toJsonStr(response.data));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        try {
                            // Any parse error, such as no usable cached JSON, is caught and
                            // printed, and in that case topList is not called.
                            topView.topList(JSON.parseArray(AccountManger.getInstance().getHomeTitle(), HomeTopClassifyBean.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    public interface ShopTopView {

        void topList(List<HomeTopClassifyBean> topList);
    }

}
