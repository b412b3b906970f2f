/*
 * Requests real-name authentication details, sending no parameters of its own, and passes the
 * AttestationBean from a successful response to the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.AttestationBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class UserAttestationPresenter {

    public interface UserAttestationView {
        void attestation(AttestationBean data);
    }

    /**
     * A response that arrives but fails isSucc() is dropped without any callback or message.
     */
    public void getUserAttestation(Activity activity, UserAttestationView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/realNameAuthenticationDetails"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<AttestationBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AttestationBean> data) {
                        if (data.isSucc()) {
                            view.attestation(data.data);
                        }
                    }

                    // A failed request shows the server's message as a toast on the activity that
                    // started the request; the view is not called.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }
}
