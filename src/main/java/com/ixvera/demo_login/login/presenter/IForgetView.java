/*
 * Callback that hands the implementing screen the plain BaseResponse of its request.
 */
package com.ixvera.demo_login.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView {

    void getForgetResponse(BaseResponse data);
}
