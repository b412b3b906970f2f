/*
 * Contract for registration; note that pwd comes before code, unlike the reset call.
 */
package com.ixvera.demo_login.login.presenter;

public interface IRegisterImpl {

    void registerRequest(String phone, String pwd, String code, String validCodeReqNo);
}
