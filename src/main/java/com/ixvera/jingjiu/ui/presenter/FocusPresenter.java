/*
 * Adds or cancels a collection entry of a given type and id through one endpoint, and tells a
 * FollowView when the server accepts the call.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class FocusPresenter {

    /**
     * type and id are forwarded unchanged as strings. The same pair toggles through one call, so
     * the success callback does not say whether the entry now exists.
     */
    public void addOrCancel(Activity activity, String type, String id, FollowView followView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/addOrCancel"))
                .addParam("type", type)
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A server rejection toasts msg and a network failure toasts the callback
                        // message, so success is reported only for an accepted response.
                        if (data.isSucc()) {
                            followView.success();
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


    public interface FollowView {
        void success();
    }
}
