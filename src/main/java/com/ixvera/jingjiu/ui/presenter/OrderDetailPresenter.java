/*
 * Fetches one sell order's details and hands them to a view. getOrderDetail posts the id
 * asynchronously. On a reply that passes isSucc, the parsed OrderDetailBean goes to
 * OrderDetailView. A refused reply or a transport failure shows a toast on the calling activity
 * instead, so in those cases the view hears nothing.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OrderDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class OrderDetailPresenter {

    public void getOrderDetail(Activity activity, String orderId, OrderDetailView view){
        // orderId is sent under the "id" key, so callers pass the value the detail endpoint takes
        // as id.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/detail"))
                .addParam("id",orderId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<OrderDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OrderDetailBean> data) {
                        if (data.isSucc()){
                            view.detailBean(data.data);
                        }else {
                            // A refused reply shows the server's own msg text, while onFail below
                            // shows the transport message.
                            ToastUtils.show(activity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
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
