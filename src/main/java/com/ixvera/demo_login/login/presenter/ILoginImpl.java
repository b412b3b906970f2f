/*
 * Contract for the three login calls that LoginPresenter implements: by password, by validation
 * code, and social binding with an extra user data map.
 */
package com.ixvera.demo_login.login.presenter;

import java.util.Map;

public interface ILoginImpl {

    void loginRequest(String phone, String pwd);

    void codeLoginRequest(String phone, String code, String validCodeReqNo);

    void socialLoginRequest(String phone, String code, String validCodeReqNo, String pwd, String inviteCode, String bindAction, String platformType, Map<String, String> userInfo, String unionId);
}
