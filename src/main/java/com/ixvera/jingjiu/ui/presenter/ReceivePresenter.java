/*
 * Confirms receipt of an ordinary sell order by id. A successful reply calls
 * ReceiveView.receiveSuccess. A rejected reply shows the server msg as a toast, and a transport
 * failure shows the error text.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ReceivePresenter {
    public interface ReceiveView {
        void receiveSuccess();
    }

    public void receive(Activity activity, String id, ReceiveView view) {
        // The flow matches the points-mall receipt but uses the plain sell-order path, so the id
        // must belong to that kind of order.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/receipt"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if(data.isSucc()){
                            view.receiveSuccess();
                        }else{
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }
}
