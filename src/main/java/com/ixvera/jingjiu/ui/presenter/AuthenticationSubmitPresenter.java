/*
 * Submits a real-name verification with an id card number, a name and the two id card image
 * values, and tells an AuthenticationSubmitView when the server accepts it. An unsuccessful
 * response or a failed request shows its message as a toast and does not call the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AuthenticationSubmitPresenter {
    public void authenticationSubmit(final Activity activity, String idCard, String userName, String idcardaFront,
                                     String idcardContrary, final AuthenticationSubmitView view) {
        // The parameter names differ from the argument names: userName is sent as realName,
        // idcardaFront as idCardFront and idcardContrary as idCardContrary.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/realNameAuthentication"))
                .addParam("idCard",idCard)
                .addParam("realName",userName)
                .addParam("idCardFront",idcardaFront)
                .addParam("idCardContrary",idcardContrary)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            view.submitSuccess();
                        }else {
                            ToastUtils.show(activity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }
    public interface AuthenticationSubmitView{
        void submitSuccess();
    }
}
