/*
 * Looks up shipment tracking for one record and passes the single result bean to a LogisticsView.
 * Problems reach the user only as a toast when the request itself fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OrderLogisticsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class LogisticsPresenter {

    /**
     * Fetches logistics for the order (type 1) or after-sale case (type 3) identified by id and
     * passes the single bean on.
     */
    public void getLogistics(Activity activity, String id, String type, LogisticsView view) {
        // Both id and type are sent as strings exactly as passed in, so callers must supply type
        // in the form the endpoint expects.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/logistics"))
                .addParam("id", id)
                .addParam("type", type)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<OrderLogisticsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OrderLogisticsBean> data) {
                        // A response rejected by isSucc() is dropped silently, whereas onFail
                        // below shows a toast.
                        if (data.isSucc()) {
                            view.logistics(data.data);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface LogisticsView {
        void logistics(OrderLogisticsBean bean);
    }
}
