/*
 * Fetches a points-mall order's details and sends a reminder for it. getOrderDetail delivers an
 * OrderDetailBean to the view only for a reply that passes isSucc, and otherwise shows a toast.
 * remindOrder makes no view call and only shows the server's message as a toast. Both run
 * asynchronously.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OrderDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PointsOrderDetailPresenter {

    /**
     * 订单详情
     */
    public void getOrderDetail(Activity activity, String orderId, OrderDetailView view){
        // The order is sent under the id key, as in the sell-order detail request, but to the
        // points detail endpoint.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/detail"))
                .addParam("id",orderId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<OrderDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OrderDetailBean> data) {
                        if (data.isSucc()){
                            view.detailBean(data.data);
                        }else {
                            ToastUtils.show(activity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    /**
     * 催单
     */
    public void remindOrder(Activity activity, String id, OrderDetailView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/remind"))
                .addParam("id",id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The server's msg is shown as a toast whatever the reply's status, so the
                        // same kind of toast reports both an accepted and a refused reminder.
                        ToastUtils.show(activity,data.msg);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }


    public interface OrderDetailView {
        /**
         * 订单详情
         */
        void detailBean(OrderDetailBean data);
    }
}
