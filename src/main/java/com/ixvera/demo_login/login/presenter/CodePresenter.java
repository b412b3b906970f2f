/*
 * Presenter that asks the server for a validation code: codeRequest posts the account and template
 * code, and a successful reply goes back to the view as a CodeResponse.
 */
package com.ixvera.demo_login.login.presenter;

import android.app.Activity;

import com.ixvera.demo_login.LoginRequestApi;
import com.ixvera.demo_login.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 获取验证码
 */
public class CodePresenter implements ICodeImpl {

    private final ICodeView mView;

    private final Activity mActivity;

    public CodePresenter(ICodeView view) {
        mView = view;
        // The view must itself be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) view;
    }

    @Override
    public void codeRequest(String phone, String templateCode, String deviceId) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/get-valid-code"))
                .addParam("accountNo", phone)
                .addParam("templateCode", templateCode)
                .build().postBodyAsync(new ICallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                mView.getCodeResponse(data);
            }

            // Failures end here without reaching the view.
            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }
}
