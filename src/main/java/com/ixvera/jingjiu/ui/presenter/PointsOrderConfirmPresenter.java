/*
 * Drives checkout for a points-mall product in three steps: previewing the order, creating it, and
 * paying for it. orderConfirm and createOrder send the same body to different endpoints: a
 * goodsInfo map of count, product id and sku id, plus the address and two fixed source fields.
 * orderPay then settles an order by its orderNo. Results go to OrderConfirmView, and each step
 * shows the server's message on failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.ConfirmBean;
import com.ixvera.jingjiu.ui.shop.bean.PayOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;

public class PointsOrderConfirmPresenter {
    /**
    *
    *  count 购买数量
    *  addressId 地址id
    *  skuId  skuId
    *  goodsId 商品Id
    *
    * 确认订单信息
    * */
    public void orderConfirm(Activity activity, String count, String addressId,
                             String skuId,String goodsId, OrderConfirmView view) {
        ProRequest.RequestBuilder builder = ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/preview"));
        // Count, goods id and sku id are nested in one goodsInfo object rather than sent as
        // top-level fields, and count stays a string as passed in.
        HashMap<String, Object> goodsInfo = new HashMap<>();
        goodsInfo.put("goodsCount", count);
        goodsInfo.put("goodsId", goodsId);
        goodsInfo.put("skuId", skuId);
        builder.addParam("goodsInfo",goodsInfo);
        // goodsSource and source are both fixed at "1", and createOrder sends the same pair.
        builder.addParam("goodsSource","1");
        builder.addParam("source","1");
        builder.addParam("addressId", addressId);
        builder.build()
                .postBodyAsync(new ICallback<MyBaseResponse<ConfirmBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ConfirmBean> data) {
                        // Success here is the exact code 20001, not isSucc. Any other code shows
                        // the message and closes the activity, so a failed preview leaves the
                        // confirm screen.
                        if (data.code == 20001) {
                            view.getConfirm(data.data);
                        } else {
                            ToastUtils.show(activity, data.msg);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                        // A transport failure also finishes the activity, so the screen does not
                        // stay open without preview data.
                        activity.finish();
                    }
                });
    }

    /**
    *
    *  count 购买数量
    *  addressId 地址id
    *  skuId  skuId
    *  goodsId 商品Id
    *  创建订单
    * */
    public void createOrder(Activity activity, String count, String addressId,
                            String skuId,String goodsId,OrderConfirmView view) {
        // The body matches orderConfirm's field for field and only the endpoint differs, so
        // passing the same values creates the order for the same goods, sku, count and address the
        // preview showed.
        ProRequest.RequestBuilder builder = ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/create"));
        HashMap<String, Object> goodsInfo = new HashMap<>();
        goodsInfo.put("goodsCount", count);
        goodsInfo.put("goodsId", goodsId);
        goodsInfo.put("skuId", skuId);
        builder.addParam("goodsInfo", goodsInfo);
        builder.addParam("goodsSource","1");
        builder.addParam("addressId", addressId);
        builder.addParam("source","1");
        builder.build()
                .postBodyAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PayOrderBean> data) {
                        // createSuccess is called only for a reply that passes isSucc. Unlike
                        // preview, a failure here keeps the activity open.
                        if (data.isSucc()) {
                            view.createSuccess(data.data);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
    *  支付
    *
    * */
    public void orderPay(Activity activity,
            String orderNo, OrderConfirmView view) {
        // Only orderNo is sent; unlike balancePay, no payment type or password is included.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/pay/pointPay"))
                .addParam("orderNo", orderNo)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // paySuccess fires only for a reply that passes isSucc.
                        if (data.isSucc()) {
                            view.paySuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface OrderConfirmView{
        /**
         * 订单详情
         */
        void getConfirm(ConfirmBean bean);

        /**
         * 创建订单成功
         */
        void createSuccess(PayOrderBean bean);

        /**
         * 支付成功
         */
        void paySuccess();


    }
}
