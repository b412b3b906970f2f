/*
 * Submits a deposit payment request for a shop application and reports the outcome to a
 * TransferView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TransferPresenter {
    /**
     * amount is sent as "moneyBzj", bank as "shopProtocol" and remark under its own name. A
     * non-success response and a transport failure both call transferFail, so the view gets
     * exactly one of its two methods on either callback path.
     */
    public void trans(Activity activity, String id, String amount, String bank, String remark, TransferView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/payBzj"))
                .addParam("moneyBzj",amount)
                .addParam("remark",remark)
                .addParam("shopProtocol",bank)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            view.transferSuccess();
                        }else {
                            view.transferFail();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        view.transferFail();
                    }
                });
    }
    public interface TransferView {
        void transferSuccess();
        void transferFail();
    }
}
