/*
 * Supplies a shop's invitation and sales statistics through five independent requests. Each one
 * posts to its own endpoint keyed by shopId and delivers response.data to its own
 * ShopStatisticsView method. The three chart requests share one parameter shape and one result
 * type, SaleDataBean. Every request except getShopInfo shows the server message as a toast when it
 * fails. No request shares state with another, so the calls can be made in any order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.InvitedShopBean;
import com.ixvera.jingjiu.ui.store_manage.bean.SaleDataBean;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopSaleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ShopStatisticsPresenter {

    //推荐的店铺
    public void getShopInfo(Activity activity, String shopId, ShopStatisticsView statisticsView) {
        // Only shopId is sent; on failure nothing is shown and shopInfo is not called.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopInviteInfoByShopId"))
                .addParam("shopId", shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<InvitedShopBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InvitedShopBean> response) {
                        statisticsView.shopInfo(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    //邀请销售量
    public void getShopSale(Activity activity, String shopId, String type, ShopStatisticsView statisticsView) {
        // Here "type" comes from the type argument itself, in contrast to the chart methods below.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopInviteSaleByShopId"))
                .addParam("shopId", shopId)
                .addParam("type", type)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<ShopSaleBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ShopSaleBean> response) {
                        statisticsView.shopSale(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The view is not called on failure, so it keeps whatever sale figures it
                        // last showed.
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    //销售数据图表
    public void getSaleCharts(Activity activity, String shopId, String timeType, String orderStatus, ShopStatisticsView statisticsView) {
        // In the chart requests, timeType is sent as type.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopOrderMoneyLine"))
                .addParam("shopId", shopId)
                .addParam("type", timeType)
                .addParam("orderStatus", orderStatus)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<SaleDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SaleDataBean> response) {
                        statisticsView.saleData(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    //订单数图表
    public void getOrderCharts(Activity activity, String shopId, String timeType, String orderStatus, ShopStatisticsView statisticsView) {
        // The parameters are the same as in getSaleCharts; only the endpoint and the receiving
        // view method differ, and the result goes to orderData.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopOrderNumLine"))
                .addParam("shopId", shopId)
                .addParam("type", timeType)
                .addParam("orderStatus", orderStatus)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<SaleDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SaleDataBean> response) {
                        statisticsView.orderData(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    //商品数图表
    public void getCountCharts(Activity activity, String shopId, String timeType, String orderStatus, ShopStatisticsView statisticsView) {
        // This is the third chart with the same parameter shape, for goods counts, delivered to
        // countData.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopOrderGoodsNumLine"))
                .addParam("shopId", shopId)
                .addParam("type", timeType)
                .addParam("orderStatus", orderStatus)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<SaleDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SaleDataBean> response) {
                        statisticsView.countData(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * The last three methods all receive a SaleDataBean, so one parsing and drawing routine can
     * serve all of them.
     */
    public interface ShopStatisticsView {

        void shopInfo(InvitedShopBean invitedShopBean);

        void shopSale(ShopSaleBean shopSaleBean);

        void saleData(SaleDataBean saleDataBean);

        void orderData(SaleDataBean saleDataBean);

        void countData(SaleDataBean saleDataBean);
    }

}
