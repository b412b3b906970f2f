/*
 * Fetches one page of a shop's goods orders filtered by type, order number, status and time range.
 * The records are delivered to ShopOrderView.orderList. Every filter is passed through as given,
 * the page size is fixed at BaseRequestApi.SIZE, and a failed request leaves the view uncalled.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ShopOrderPresenter {

    //商品订单列表
    public void getOrderList(Activity activity, String orderType, String orderNo, String orderStatus, String startTime, String endTime, String shopId,int page, ShopOrderView orderView) {
        // The order of the parameters has no effect; the caller pages by raising page, and only
        // getRecords() of the page wrapper is delivered.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopOrderList"))
                .addParam("orderType", orderType)
                .addParam("orderStatus", orderStatus)
                .addParam("orderNo", orderNo)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("shopId", shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ShopOrderBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ShopOrderBean>>> response) {
                        orderView.orderList(response.data.getRecords());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    public interface ShopOrderView {

        void orderList(List<ShopOrderBean> orderBeans);
    }

}
