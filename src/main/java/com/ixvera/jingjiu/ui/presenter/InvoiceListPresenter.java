/*
 * Fetches invoice application records page by page, filtered by status, and separately fetches the
 * user's outstanding amount. Each result goes to its own InvoiceListView method. The two requests
 * are independent and may be issued in either order. Both failure callbacks are empty, so the view
 * gets no callback when a request fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceListBean;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceMoneyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class InvoiceListPresenter {

    /**
     * status is forwarded unchanged as a query filter alongside pageNum and pageSize, so its
     * accepted values are whatever the endpoint understands.
     */
    public void getRecord(Activity activity, int page, String status, InvoiceListView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/apply/page"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("status", status)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<InvoiceListBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<InvoiceListBean>>> data) {
                        // When the response carries no payload, invoiceRecord is not called.
                        if (data.data != null) {
                            view.invoiceRecord(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    /**
     * Sends no parameters and passes on only the noPrice field of the returned bean, as a string.
     * Unlike the other requests here, it goes through postAsync instead of postBodyAsync.
     */
    public void getMoney(Activity activity, InvoiceListView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/apply/userCount"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<InvoiceMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InvoiceMoneyBean> data) {
                        view.invoiceMoney(data.data.getNoPrice());
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    public interface InvoiceListView {
        void invoiceRecord(List<InvoiceListBean> list);

        void invoiceMoney(String money);
    }
}
