/*
 * Requests one page of points-mall sell orders filtered by order status, and asks the server to
 * send a reminder for one order. Both are asynchronous POSTs built with ProRequest. getOrderList
 * hands the page records and the server total to the OrderListView callback. remindOrder shows the
 * server's message as a toast and never calls the view. The two methods share no state, so they
 * can be called in any order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.points_mall.bean.PointsOrderListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class PointsOrderListPresenter {


    /**
     * orderList receives one page of records together with the overall count that the server
     * reports.
     */
    public interface OrderListView {
        void orderList(List<PointsOrderListBean> list, int total);
    }

    /**
     * pageNo goes out as pageNum and the page size is fixed to BaseRequestApi.SIZE, so callers
     * choose which page but not how large it is. status is sent as orderStatus exactly as given.
     */
    public void getOrderList(Activity activity, String status, int pageNo, OrderListView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/list"))
                .addParam("orderStatus", status)
                .addParam("pageNum", pageNo)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<PointsOrderListBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<PointsOrderListBean>>> data) {
                        // Passes the server total along with the page records, so the caller can
                        // tell how many pages exist.
                        if (data.data == null) {
                            // A reply without a data body ends here without calling the view, so
                            // the list keeps whatever it showed before.
                            return;
                        }
                        view.orderList(data.data.records, data.data.total);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    public void remindOrder(Activity activity, String id, OrderListView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/remind"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // The toast shows msg from any reply that arrives, successful or not,
                        // because isSucc is not consulted here.
                        ToastUtils.show(activity, data.msg);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

}
