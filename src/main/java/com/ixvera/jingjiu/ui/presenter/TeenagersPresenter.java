/*
 * Sends a password and a status to the teenagers-status endpoint and returns the resulting
 * UserInfo to a TeenagersView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.bean.UserInfo;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TeenagersPresenter {

    /**
     * password and status go out as given, under their own keys. success is called only when
     * isSucc() holds, and a transport failure shows the error as a toast. A non-success response
     * reaches neither the view nor a toast.
     */
    public void setTeenagers(Activity activity, String password, String status, TeenagersView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/queryTeenagersStatus"))
                .addParam("password", password)
                .addParam("status", status)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        if (data.isSucc()){
                            view.success(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }
    public interface TeenagersView {
        void success(UserInfo data);

    }
}
