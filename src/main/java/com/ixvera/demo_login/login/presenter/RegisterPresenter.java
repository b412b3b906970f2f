/*
 * Presenter for sign-up: registerRequest posts the phone as mobile, along with the code, password
 * and code request number, and hands a successful RegisterResponse to the view.
 */
package com.ixvera.demo_login.login.presenter;

import android.app.Activity;

import com.ixvera.demo_login.LoginRequestApi;
import com.ixvera.demo_login.login.bean.RegisterResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RegisterPresenter implements IRegisterImpl {

    private IRegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(IRegisterView view) {
        this.mView = view;
        // The view has to be an Activity for this cast to succeed.
        this.mActivity = (Activity) view;
    }

    @Override
    public void registerRequest(String phone, String pwd, String code, String validCodeReqNo) {
        // Argument order is phone, pwd, code, with code and pwd the reverse of the reset call, so
        // check call sites when editing.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/register-user"))
                .addParam("mobile", phone)
                .addParam("validCode", code)
                .addParam("password", pwd)
                .addParam("validCodeReqNo", validCodeReqNo)
                .build().postBodyAsync(new ICallback<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse data) {
                mView.getRegisterResponse(data);
            }

            // A failure produces no view callback.
            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }
}
