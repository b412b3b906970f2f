/*
 * Submits a verification code for an account to the /valid-code endpoint and tells a CheckSendView
 * when the server accepts it. The account number, the code and validCodeReqNo travel together in
 * one async request.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class CheckSendPresenter {
    /**
     * 验证验证码是否有误
     */
    public void checkSend(Activity context, String accountNo, String validCode, String validCodeReqNo, CheckSendView view){
        ProRequest.get(context)
                .setUrl(BaseRequestApi.getUrl("/valid-code"))
                .addParam("accountNo",accountNo)
                .addParam("validCode",validCode)
                .addParam("validCodeReqNo",validCodeReqNo)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        // A rejected code and a transport failure both produce no callback and no
                        // toast here.
                        if (result.isSucc()){
                            view.success();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface CheckSendView{
        void success();
    }
}
