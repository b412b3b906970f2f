/*
 * Sends a reminder for one sell order by id and shows the server's reply message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RemindPresenter {
    /**
     * The interface declares no methods, so remindOrder never calls back through its view
     * argument.
     */
    public interface RemindView {

    }

    public void remindOrder(Activity activity, String id, RemindView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/remind"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // msg is shown for any reply that arrives, successful or not, since isSucc
                        // is not checked.
                        ToastUtils.show(activity, data.msg);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
