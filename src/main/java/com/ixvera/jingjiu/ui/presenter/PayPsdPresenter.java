/*
 * Sets, checks and changes the user's payment password, each with one asynchronous post. All three
 * methods report success through the same PayPsdView.success method, and its int argument tells
 * the view which action finished. On any failure, the server's or the transport's message is shown
 * as a toast. One view can therefore serve a screen that runs several of these calls.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PayPsdPresenter {

    /**
     * mobile, valid, reqNo and paypsd are sent under mobile, validCode, validCodeReqNo and
     * payPassword, and the server decides whether the code pair matches.
     */
    public void setPayPsd(Activity activity, String mobile, String valid,
                          String reqNo, String paypsd, PayPsdView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/account/setPayPassword"))
                .addParam("mobile",mobile)
                .addParam("validCode",valid)
                .addParam("validCodeReqNo",reqNo)
                .addParam("payPassword",paypsd)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Code 3 means the password was set. success is called only on success;
                        // a failure shows the server's message.
                        if (data.isSucc()){
                            view.success(3);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Sends only the entered password; the server compares it, and the reply's status alone
     * decides the outcome.
     */
    public void checkPsd(Activity activity, String paypsd, PayPsdView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/account/checkPayPassword"))
                .addParam("payPassword",paypsd)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Code 1 means the password was confirmed. It is reported only when the
                        // check succeeds; a wrong password shows the server's message.
                        if (data.isSucc()){
                            view.success(1);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Both passwords go in one request, the new one as newPassword and the current one as
     * oldPassword, so the server checks and replaces in one step.
     */
    public void resetPsd(Activity activity, String oldPsd,String newPsd, PayPsdView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/account/resetPayPassword"))
                .addParam("newPassword",newPsd)
                .addParam("oldPassword",oldPsd)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Code 2 means the password was changed. A wrong oldPsd or any failure
                        // shows the server's message.
                        if (data.isSucc()){
                            view.success(2);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Implementations must switch on type, since the three presenter methods share this one
     * callback and differ only by the value 1, 2 or 3.
     */
    public interface PayPsdView{
        /**
         * 接口返回，1为确认支付密码，2修改支付密码，3设置支付密码
         * @param type
         */
        void success(int type);
    }
}
