/*
 * Callbacks LoginPresenter invokes: a success method per request type, or loginFail with the
 * message.
 */
package com.ixvera.demo_login.login.presenter;

import com.ixvera.demo_login.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {

    void getLoginResponse(LoginResponse data);

    void getWXLoginResponse(LoginResponse data, Map<String, String> userInfo);

    void loginFail(String msg);
}
