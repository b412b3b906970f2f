/*
 * Loads a month's sign-in records and submits a sign-in, passing results to a SignInView supplied
 * by the caller. Each method builds a request through ProRequest, with its path resolved by
 * RequestApi.getUrl, and posts it asynchronously. An anonymous ICallback then forwards the
 * response body to the view. The class holds no fields, so the two calls can be made in any order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.jingjiu.ui.mine.bean.SignBean;
import com.ixvera.jingjiu.ui.mine.bean.SignInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SignInPresenter {
    /**
     * signMonth is sent unchanged under the key "signMonth". The view gets singInData only when
     * isSucc() holds, and a transport failure shows the error text as a toast on the given
     * activity.
     */
    public void singInData(Activity activity, String signMonth ,SignInView view) {
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v2/userSignLog/list"))
                .addParam("signMonth",signMonth)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<SignInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SignInfoBean> data) {
                        if (data.isSucc()){
                            view.singInData(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }
    /**
     * No parameters are sent. A non-success response and a transport failure both end in
     * singInFail, so each callback path reaches the view.
     */
    public void singIn(Activity activity ,SignInView view) {
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v2/userSignLog/add"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<SignBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SignBean> data) {
                        if (data.isSucc()){
                            view.singInSuccess(data.data);
                        }else {
                            view.singInFail();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        view.singInFail();
                    }
                });
    }

    /**
     * singInData receives the month's records from singInData above, and the other two methods
     * report the outcome of singIn.
     */
    public interface SignInView {
        void singInData(SignInfoBean data);
        void singInSuccess(SignBean bean);
        void singInFail();
    }
}
