/*
 * Submits a password change with the current and the new password, and tells a ModifyPsdView when
 * the server accepts it.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ModifyPsdPresenter {
    /**
     * Both passwords are sent as given; this method checks neither of them.
     */
    public void modifyPsd(Activity activity, String oldPassword, String password, ModifyPsdView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/update-password"))
                .addParam("oldPassword", oldPassword)
                .addParam("password", password)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A rejected response triggers neither success nor a toast, so only
                        // transport failures in onFail reach the user.
                        if (data.isSucc()) {
                            view.success();
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface ModifyPsdView {
        void success();
    }
}
