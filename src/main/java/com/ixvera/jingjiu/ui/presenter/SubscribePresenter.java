/*
 * Loads one page of followed items and passes its records to a SubscribeView. The subscribe
 * argument is sent as "type", together with pageNum and a page size of BaseRequestApi.SIZE, to the
 * focus page endpoint. The class keeps no state between pages.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class SubscribePresenter {

    public void getSubscribe(Activity activity, int pageNum, String subscribe, SubscribeView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/focus/page"))
                .addParam("type", subscribe)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ShopBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ShopBean>>> data) {
                        // With no data object in the body the view is not called. Otherwise the
                        // page's records list is read and passed on, and this null check is the
                        // only test applied first.
                        if (data.data == null) {
                            return;
                        }
                        view.subscribeList(data.data.records);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    public interface SubscribeView {
        void subscribeList(List<ShopBean> data);
    }
}
