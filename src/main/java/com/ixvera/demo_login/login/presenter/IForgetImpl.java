/*
 * Contract for starting a password reset, implemented by ForgetPresenter.
 */
package com.ixvera.demo_login.login.presenter;

public interface IForgetImpl {

    void forgetRequest(String phone, String code, String pwd, String validCodeReqNo);
}
