/*
 * Deletes one order by id with an asynchronous POST and calls deleteSuccess on the OrderDeleteView
 * once the server accepts it.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class OrderDeletePresenter {

    /**
     * 删除订单
     */
    public void deleteOrder(Activity activity, String orderId, OrderDeleteView deleteView) {
        // The order id is posted under the key "id".
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/delete"))
                .addParam("id", orderId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                // The view is notified only when isSucc passes. A rejected reply or a transport
                // failure produces no callback and no toast.
                if (data.isSucc()) deleteView.deleteSuccess();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * deleteSuccess carries no id, so the caller must track which order it asked to delete.
     */
    public interface OrderDeleteView {
        void deleteSuccess();
    }
}
