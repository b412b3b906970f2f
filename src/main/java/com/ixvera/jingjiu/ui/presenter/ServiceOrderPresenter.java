/*
 * Loads the detail of one refund by id from either the detail endpoint or the detailOffline
 * endpoint, and passes it to the matching overload of detail. Only success responses reach the
 * view. Failures are dropped without a message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailBean;
import com.ixvera.jingjiu.ui.mine.bean.RefundDetailLifeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ServiceOrderPresenter {

    public void getService(Activity activity, String refundId, ServiceOrderView serviceOrderView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/detail"))
                .addParam("id", refundId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<RefundDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RefundDetailBean> data) {
                        if (data.isSucc()) {
                            // Java picks the detail overload at compile time from the static type
                            // of data.data, so this call always goes to detail(RefundDetailBean).
                            serviceOrderView.detail(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public void getServiceLife(Activity activity, String refundId, ServiceOrderView serviceOrderView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/detailOffline"))
                .addParam("id", refundId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<RefundDetailLifeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RefundDetailLifeBean> data) {
                        if (data.isSucc()) {
                            // Here data.data is a RefundDetailLifeBean, so
                            // detail(RefundDetailLifeBean) runs. A null value still binds to this
                            // overload by its static type.
                            serviceOrderView.detail(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * The two overloads share a name, so an implementing view must handle both. With two abstract
     * methods, this interface cannot be implemented by a lambda.
     */
    public interface ServiceOrderView {
        void detail(RefundDetailBean bean);

        void detail(RefundDetailLifeBean bean);
    }
}
