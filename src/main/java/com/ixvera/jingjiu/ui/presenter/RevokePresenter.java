/*
 * Posts one order id to the refund back endpoint. A successful reply calls
 * RevokeView.revokeSuccess. A rejected reply or a transport failure shows a toast with the
 * message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RevokePresenter {
    public interface RevokeView {
        void revokeSuccess();
    }

    /**
     * Only the id is sent, and the response body is not read, because the view only needs to know
     * whether the call succeeded.
     */
    public void revoke(Activity activity, String id, RevokeView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/back"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if(data.isSucc()){
                            view.revokeSuccess();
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
