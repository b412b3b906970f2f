/*
 * Sends a delete request for one refund order and tells the caller's view when the server accepts
 * it. deleteOrder posts the id to the refund-delete endpoint asynchronously and returns at once.
 * The result arrives later through the anonymous callback, which calls OrderDeleteView only for a
 * reply that passes isSucc.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class    OrderDeleteReturnPresenter {

    /**
     * 删除退款订单
     *
     * @param activity  上下文
     * @param id        退款订单id
     * @param view      返回的接口
     */
    public void deleteOrder(Activity activity, String id, OrderDeleteView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/delete"))
                .addParam("id",id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A reply that fails isSucc produces no view call and no message.
                        if (data.isSucc()){
                            view.deleteReturnSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface OrderDeleteView{
        /**
         * 删除成功
         */
        void deleteReturnSuccess();
    }
}
