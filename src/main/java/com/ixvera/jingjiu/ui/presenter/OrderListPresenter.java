/*
 * Loads paged sell-order and refund-order lists and submits invoice requests for an order,
 * reporting each outcome to one OrderListView. The two list calls post pageNum with the shared
 * page size BaseRequestApi.SIZE, then pass the page's records and total count to the view.
 * applyInvoice either reports success or shows the server's message as a toast. All requests run
 * asynchronously, so each method returns before its view callback runs.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OrderListBean;
import com.ixvera.jingjiu.ui.mine.bean.RefundOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class OrderListPresenter {

    /**
     * status is sent as orderStatus to filter the list, and pageNum picks which page of SIZE
     * records comes back.
     */
    public void getOrderList(Activity activity, String status, int pageNum, OrderListView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/list"))
                .addParam("orderStatus",status)
                .addParam("pageNum",pageNum)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<OrderListBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<OrderListBean>>> data) {
                        // An empty reply, or one without a page body, is dropped silently. There
                        // is no isSucc check, so a page present in any reply is delivered.
                        if (data == null || data.data == null) return;
                        // Passes both the current page's records and the server's total, so the
                        // view gets the page and the overall count in one call.
                        view.orderList(data.data.records,data.data.total);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public void getRefundList(Activity activity,  int pageNum, OrderListView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/list"))
                .addParam("pageNum",pageNum)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<RefundOrderBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<RefundOrderBean>>> data) {
                        if (data == null || data.data == null) return;
                        // Refund pages arrive through refusedList, which keeps them apart from
                        // sell-order pages on the shared view.
                        view.refusedList(data.data.records, data.data.total);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }


    public void applyInvoice(Activity activity, String userInvoiceId, String orderId, OrderListView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/invoice/apply/add"))
                .addParam("invoiceUserId",userInvoiceId)
                .addParam("orderId",orderId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // userInvoiceId is sent as invoiceUserId. On refusal, the server's msg is
                        // shown as a toast instead of calling applySuccess.
                        if (data.isSucc()) {
                            view.applySuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface OrderListView {
        /**
         * 列表
         */
        void orderList(List<OrderListBean> list, int total);

        /**
         * 退单列表
         */
        void refusedList(List<RefundOrderBean> list, int total);

        /**
         * 申请发票
         */
        void applySuccess();
    }
}
