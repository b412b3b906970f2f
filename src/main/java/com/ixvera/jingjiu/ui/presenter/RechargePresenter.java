/*
 * Starts a gold recharge by posting the amount, pay type and phone. When the reply reports
 * success, it hands the returned PaymentBean to RechargeView.pay.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.PaymentBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RechargePresenter {

    public interface RechargeView{
        void pay(PaymentBean bean);
    }

    /**
     * money, type and phone are sent as strings exactly as given. No parsing or range check
     * happens here, so any validation must happen before this call.
     */
    public void recharge(Activity activity, String money, String type, String phone, RechargeView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/account/rechargeGold"))
                .addParam("rechargeGoldMoney",money)
                .addParam("payType",type)
                .addParam("phone",phone)
                .build().postBodyAsync(new ICallback<MyBaseResponse<PaymentBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PaymentBean> data) {
                        if(data.isSucc()){
                            view.pay(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
