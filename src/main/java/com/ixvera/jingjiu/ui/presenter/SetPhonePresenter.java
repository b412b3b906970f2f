/*
 * Changes the bound phone number using a validation code and its request number, then calls the
 * view once the server reports success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SetPhonePresenter {

    /**
     * validCode and validCodeReqNo are sent side by side as given. socialBindMobile is fixed at 1
     * for every call, and the path has no /api prefix, unlike the other endpoints.
     */
    public void resetPhone(Activity activity, String newPhone, String validCode, String validCodeReqNo, SetPhoneView phoneView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/mobile-change-bind"))
                .addParam("phone", newPhone)
                .addParam("validCode", validCode)
                .addParam("validCodeReqNo", validCodeReqNo)
                .addParam("socialBindMobile", 1)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // An unsuccessful response neither calls the view nor shows a toast. Only
                        // a failed request shows msg.
                        if (data.isSucc()) {
                            phoneView.success();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });
    }

    public interface SetPhoneView {
        void success();
    }
}
