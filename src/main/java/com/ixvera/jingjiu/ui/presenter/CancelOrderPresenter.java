/*
 * Sends two order-cancellation requests and reports their outcomes to a caller-supplied
 * CancelOrderView: one cancels a sell order with a chosen reason, and the other fetches the list
 * of cancellation causes. Each call builds a ProRequest against a path resolved by
 * BaseRequestApi.getUrl and posts it asynchronously. The ICallback then either forwards data to
 * the view on success, or shows a toast with the server or transport message. The presenter holds
 * no state between calls.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.CancelCaseBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class CancelOrderPresenter {
    /**
     * 取消订单
     */
    public void cancelOrder(Activity activity, String id,String reason, CancelOrderView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/cancel"))
                .addParam("id",id)
                .addParam("cancelId",reason)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse result) {
                // Only a response passing isSucc calls view.success and shows the confirmation
                // toast; otherwise the server message in result.msg is shown and the view is not
                // notified.
                if (result.isSucc()) {
                    view.success();
                    ToastUtils.show(activity,"取消成功");
                }else {
                    ToastUtils.show(activity,result.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Transport failures show the message given to onFail and leave the view
                // untouched.
                ToastUtils.show(activity,msg);
            }
        });
    }

    /**
     * 获取取消订单原因
     */
    public void getCancelOrderCause(Activity activity, CancelOrderView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/cancel/cause/cancel"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<CancelCaseBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<CancelCaseBean>> result) {
                        if (result.isSucc()){
                            // The cause list in result.data is handed to the view as received,
                            // with no null or empty check here.
                            view.getCauseSuccess(result.data);
                        }else {
                            ToastUtils.show(activity,result.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    public interface CancelOrderView {
        void success();
        void getCauseSuccess(List<CancelCaseBean> cause);
    }
}
