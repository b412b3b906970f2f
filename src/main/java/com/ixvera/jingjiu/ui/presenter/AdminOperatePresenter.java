/*
 * Makes a user a manager of a live room and calls setAdmin when the server reports success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AdminOperatePresenter {
    /**
     * Sends liveId and userId as given, with no checks here; the result is handled in the callback
     * below.
     */
    public void setUserAdmin(Activity mActivity, String liveId, String userId, AdminOperateView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/live/setManager"))
                .addParam("liveId", liveId)
                .addParam("userId", userId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A non-success body toasts its msg, as a failed request does.
                        if (data.isSucc()) {
                            view.setAdmin();
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failed request shows its message and does not call the view.
                        ToastUtils.show(mActivity, msg);
                    }
                });

    }

    public interface AdminOperateView {
        void setAdmin();
    }
}
