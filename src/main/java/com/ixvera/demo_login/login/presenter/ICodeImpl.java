package com.ixvera.demo_login.login.presenter;

public interface ICodeImpl {

    /**
     * CodePresenter asks /get-valid-code to send a code of templateCode to phone.
     */
    void codeRequest(String phone, String templateCode, String deviceId);
}
