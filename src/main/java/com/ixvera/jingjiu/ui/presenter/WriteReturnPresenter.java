/*
 * Submits return-shipment details for a refund: images, the tracking number and courier, the
 * sender's phone and remarks, and the refund and courier ids. On a response passing isSucc() it
 * calls writeSuccess; rejected responses and failed requests give the view no call.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class WriteReturnPresenter {

    public interface WriteReturnView {
        void writeSuccess();
    }

    /**
     * All seven fields are strings passed through as given, and none is checked here, so any
     * validation has to happen in the caller before this runs.
     */
    public void writeReturn(Activity activity, String imgs, String expressNo, String mobile, String senderRemarks, String expressName, String refundId, String expressId, WriteReturnView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/submitExpress"))
                .addParam("imgs", imgs)
                .addParam("expressNo", expressNo)
                .addParam("mobile", mobile)
                .addParam("senderRemarks", senderRemarks)
                .addParam("expressName", expressName)
                .addParam("refundId", refundId)
                .addParam("expressId", expressId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.writeSuccess();
                        }
                    }

                    // Failure gives neither a toast nor a callback, so a screen waiting on
                    // writeSuccess has no way to tell a failure from a slow reply.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
