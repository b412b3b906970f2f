/*
 * Logs in with a social account: thirdLogin nests the open and union ids in a socialInfoLogin map,
 * posts it, and reports through a ThirdLoginView passed with each call. The presenter holds no
 * state, so one instance can serve several calls.
 */
package com.ixvera.demo_login.login.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_login.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginPresenter {
    public void thirdLogin(Activity activity, String openId, String unionId, ThirdLoginView thirdLoginView) {


        // Map of Object values so it can carry the nested map next to plain strings.
        Map<String, Object> params = new HashMap<>();

        Map<String, String> socialInfoLogin = new HashMap<>();
        socialInfoLogin.put("openid", openId);
        socialInfoLogin.put("unionid", unionId);
        socialInfoLogin.put("source", "wechat-open");

        params.put("socialInfoLogin", socialInfoLogin);
        params.put("device", "APP");

        // The URL comes from BaseRequestApi, unlike the other presenters here, which use
        // LoginRequestApi.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/login-by-social"))
                .addParams(params)
                .build().postBodyAsync(new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                thirdLoginView.thirdSuccess(data);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // The error code and message are not passed on.
                thirdLoginView.thirdFail();
            }
        });
    }

    public interface ThirdLoginView {
        void thirdSuccess(LoginResponse data);

        void thirdFail();
    }
}
