/*
 * Sends a type and an id to the collection add-or-cancel endpoint. It calls FollowView.success
 * when the server accepts them, and shows the message as a toast otherwise.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class FollowPresenter {
    /**
     * isCollection is sent as the type parameter, so with equal arguments this request carries the
     * same fields as FocusPresenter.addOrCancel.
     */
    public void getFollow(Activity activity, String isCollection, String id, FollowView followView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/addOrCancel"))
                .addParam("type", isCollection)
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The view gets no result data, only the success call.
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
