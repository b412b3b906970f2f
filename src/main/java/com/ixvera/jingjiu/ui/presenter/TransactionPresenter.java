/*
 * Loads a shop's frozen-funds summary and its paged frozen-order list for a TransactionView.
 * getSettled posts the shopId and forwards data.data to settled. getList adds a status and a time
 * range, pages by pageNum, and forwards each page's records to list. The two calls share no state
 * and may run in either order, and the view receives their results through separate methods.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.SettledMoneyBean;
import com.ixvera.jingjiu.ui.store_manage.bean.TransactionBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class TransactionPresenter {
    /**
     * shopId is sent under its own name, and the body's data goes to settled as received.
     */
    public void getSettled(Activity activity, String shopId, TransactionView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopFreezeStat"))
                .addParam("shopId",shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<SettledMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SettledMoneyBean> data) {
                        view.settled(data.data);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * status is sent under the key "status", and startTime and endTime go out as given. Pages
     * hold BaseRequestApi.SIZE rows. Only the records list reaches the view, without an isSucc()
     * check.
     */
    public void getList(Activity activity, String shopId, String status, String startTime, String endTime, int pageNum, TransactionView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopFreezeOrderList"))
                .addParam("shopId",shopId)
                .addParam("status",status)
                .addParam("startTime",startTime)
                .addParam("endTime",endTime)
                .addParam("pageNum",pageNum)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<TransactionBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<TransactionBean>>> data) {
                        // A response without a data object skips the view call, so list only ever
                        // receives a page's records.
                        if (data.data != null) {
                            view.list(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
    /**
     * settled is fed by getSettled and list by getList. A screen showing both must handle them
     * arriving in either order.
     */
    public interface TransactionView {
        void settled(SettledMoneyBean data);
        void list(List<TransactionBean> data);
    }
}
