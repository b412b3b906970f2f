/*
 * Sends a shop's decision on a refund request and reports it to an AuditingView. auditing chooses
 * the parameter name for the text from the status, then adds the operation type, the refund id and
 * an optional return address. On success it passes the same refundStatus back to the view, so the
 * view knows which action completed.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AuditingPresenter {
    public void auditing(final Activity activity, String id, String addressId,final String refundStatus,
                         String content,final AuditingView view) {
        ProRequest.RequestBuilder mRequestBuilder=ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/shopConfirmRefund"));
        // The status values "2", "4" and "6" send content as rejectMessage, and any other value,
        // including null, sends it as sellerMsg. For example, "4" gives rejectMessage and "3"
        // gives sellerMsg.
        if ("2".equals(refundStatus) || "4".equals(refundStatus) ||
                "6".equals(refundStatus)){
            mRequestBuilder.addParam("rejectMessage",content);

        }
        else {
            mRequestBuilder.addParam("sellerMsg",content);

        }
        mRequestBuilder.addParam("operaType",refundStatus)
                .addParam("id",id);
        // refundAddrId is included only when addressId is not empty.
        if (!StringUtils.isEmpty(addressId)){
            mRequestBuilder.addParam("refundAddrId",addressId);
        }

        mRequestBuilder.build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (data.isSucc()) {
                    view.auditingSuccess(refundStatus);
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
    public interface AuditingView{
        void auditingSuccess(String refundStatus);
    }
}
