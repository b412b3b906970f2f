/*
 * Presenter for the password reset: forgetRequest posts the account, the code, the new password
 * and the code request number, then passes a successful BaseResponse to the view.
 */
package com.ixvera.demo_login.login.presenter;

import android.app.Activity;

import com.ixvera.demo_login.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class ForgetPresenter implements IForgetImpl {

    private IForgetView mView;

    private Activity mActivity;

    public ForgetPresenter(IForgetView view) {
        mView = view;
        // The view must be an Activity; any other implementation makes this cast throw.
        mActivity = (Activity) view;
    }

    @Override
    public void forgetRequest(String phone, String code, String pwd, String validCodeReqNo) {
        // Parameter names differ from the keys: code goes out as validCode and pwd as password.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/reset-password"))
                .addParam("accountNo", phone)
                .addParam("validCode", code)
                .addParam("password", pwd)
                .addParam("validCodeReqNo", validCodeReqNo)
                .build().postBodyAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.getForgetResponse(data);
            }

            // Errors are dropped and the view is not told.
            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }
}
