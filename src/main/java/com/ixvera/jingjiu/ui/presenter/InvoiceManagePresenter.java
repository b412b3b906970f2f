/*
 * Manages the user's saved invoice entries: listing them, marking one as default and deleting one.
 * Each action is a separate request that reports to a ManageView. Nothing is cached here, so after
 * setDefault or deleteInvoice succeeds the view calls getInvoice again to see the change. All
 * failure callbacks are empty, so a failed request produces neither a view callback nor a message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class InvoiceManagePresenter {

    /**
     * Always asks for page 1 with a fixed page size of 100 rather than BaseRequestApi.SIZE, so a
     * single call returns at most 100 entries.
     */
    public void getInvoice(Activity activity, ManageView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/list"))
                .addParam("pageNum", 1)
                .addParam("pageSize", 100)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<InvoiceBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<InvoiceBean>>> data) {
                        if (data.data != null) {
                            view.invoiceList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    /**
     * id names the entry to make default. defaultSuccess fires only when the response's isSucc()
     * is true; otherwise the view is not told.
     */
    public void setDefault(Activity activity, String id, ManageView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/default"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.defaultSuccess();
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    /**
     * Mirrors setDefault against the delete endpoint, with the same id parameter, and calls
     * deleteSuccess only when isSucc() is true.
     */
    public void deleteInvoice(Activity activity, String id, ManageView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/delete"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.deleteSuccess();
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    public interface ManageView {
        void invoiceList(List<InvoiceBean> list);

        void defaultSuccess();

        void deleteSuccess();
    }
}
