/*
 * Fetches the detail of one points-mall product by id and hands it to DetailView, or tells the
 * view the fetch failed. The request is asynchronous, and getDetail runs for any reply that
 * reaches onSuccess.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PointsGoodsDetailPresenter {
    /**
    *
    *  goodId  商品详情id
    *   获取商品详情
    * */
    public void getPointsDetail(Activity activity, String goodId, DetailView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/point/detail"))
                .addParam("id", goodId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailBean> data) {
                        // There is no isSucc check here, so a refused reply still reaches
                        // getDetail with whatever data it carries; only transport failures call
                        // getShopFail.
                        view.getDetail(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        view.getShopFail();
                    }
                });
    }

    public interface DetailView{
        /**
         * 详情返回
         */
        void getDetail(GoodsDetailBean bean);

        /**
         * 获取失败
         */
        void getShopFail();
    }
}
