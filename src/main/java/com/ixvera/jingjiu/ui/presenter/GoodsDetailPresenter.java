/*
 * Loads the detail of one goods item by id and routes the outcome to a DetailView: either the
 * parsed GoodsDetailBean or a failure signal.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class GoodsDetailPresenter {

    /**
     * goodsId is sent under the parameter name id. No path here shows a toast, so the view alone
     * decides how to present a failure.
     */
    public void getGoodsDetail(Activity activity, String goodsId, DetailView detailView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/detail"))
                .addParam("id", goodsId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailBean> data) {
                        // A response without a detail goes to getShopFail instead of getDetail.
                        if (data == null || data.data == null) {
                            detailView.getShopFail();
                            return;
                        }
                        detailView.getDetail(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A network failure takes the same getShopFail path as a response without
                        // data, so the view cannot tell the two apart. The code and msg are not
                        // passed on.
                        detailView.getShopFail();
                    }
                });
    }


    public interface DetailView {
        void getDetail(GoodsDetailBean bean);

        void getShopFail();
    }
}
