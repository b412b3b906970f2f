/*
 * Confirms receipt of one points-mall order by id through an asynchronous POST. A successful reply
 * calls ReceiveView.receiveSuccess. A rejected reply or a transport failure only shows a toast
 * with the server message or the error text.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PointsReceivePresenter {
    public interface ReceiveView {
        void receiveSuccess();
    }

    public void receive(Activity activity, String id, ReceiveView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/receipt"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A reply that arrived but is not successful is shown as the server's msg
                        // instead of being passed to the view.
                        if (data.isSucc()) {
                            view.receiveSuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }
}
