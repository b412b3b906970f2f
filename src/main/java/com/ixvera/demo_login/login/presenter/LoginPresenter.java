/*
 * Presenter behind the login screen: each method posts one request through ProRequest and turns
 * the reply into a call on the view. Password and code logins report success through
 * getLoginResponse. The social binding call reports through getWXLoginResponse, passing back the
 * same user map it was given. Every failure goes to loginFail with the server message, and the
 * error code is dropped.
 */
package com.ixvera.demo_login.login.presenter;

import android.app.Activity;

import com.ixvera.demo_login.LoginRequestApi;
import com.ixvera.demo_login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.Map;

public class LoginPresenter implements ILoginImpl {

    private final ILoginView mView;

    private final Activity mActivity;

    public LoginPresenter(ILoginView view) {
        this.mView = view;
        // Casting the view to Activity assumes the screen implements ILoginView itself; otherwise
        // construction throws ClassCastException.
        mActivity = (Activity) view;
    }


    @Override
    public void loginRequest(String phone, String pwd) {
        // Unlike the code login, this call also sends the device value APP.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/login-by-password"))
                .addParam("device", "APP")
                .addParam("accountNo", phone)
                .addParam("password", pwd)
                .build().postBodyAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                mView.getLoginResponse(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                mView.loginFail(errorMsg);
            }
        });
    }

    @Override
    public void codeLoginRequest(String phone, String code, String validCodeReqNo) {
        //验证码登录
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/login"))
                .addParam("accountNo", phone)
                .addParam("validCode", code)
                .addParam("validCodeReqNo", validCodeReqNo)
                .build().postBodyAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                //调登录
                mView.getLoginResponse(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                mView.loginFail(errorMsg);
            }
        });
    }

    /**
     * userInfo must be non-null and hold the lowercase keys openid and unionid, or null values are
     * sent for openId and unionID; the account goes out under phone here, not accountNo as in the
     * other two calls.
     */
    @Override
    public void socialLoginRequest(String phone, String code, String validCodeReqNo, String pwd, String inviteCode, String bindAction, String platformType, Map<String, String> userInfo, String unionId) {
        //绑定手机号
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/mobile-change-bind"))
                .addParam("phone", phone)
                .addParam("validCode", code)
                .addParam("validCodeReqNo", validCodeReqNo)
                .addParam("socialBindMobile", "0")
                .addParam("openId", userInfo.get("openid"))
                .addParam("unionID", userInfo.get("unionid"))
                .addParam("source", "wechat-open")
                .addParam("password", pwd)
                .build().postBodyAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                // Passing userInfo back lets the view use the social profile together with the
                // login reply.
                mView.getWXLoginResponse(data, userInfo);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                mView.loginFail(errorMsg);
            }
        });
    }
}
