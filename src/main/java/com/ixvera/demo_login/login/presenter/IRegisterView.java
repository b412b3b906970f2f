/*
 * Callback that hands the implementing screen a RegisterResponse for its request.
 */
package com.ixvera.demo_login.login.presenter;

import com.ixvera.demo_login.login.bean.RegisterResponse;

public interface IRegisterView {

    void getRegisterResponse(RegisterResponse data);
}
