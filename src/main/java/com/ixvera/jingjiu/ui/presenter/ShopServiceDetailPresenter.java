/*
 * Loads the detail of one service order by its id and passes the parsed object to
 * ShopServiceDetailView.serviceDetail. When the request fails, the view is not called.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.ServiceDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ShopServiceDetailPresenter {

    //服务单详情
    public void getServiceDetail(Activity activity, String id, ShopServiceDetailView detailView) {
        // The id is the only parameter; response.data goes to the view unchanged.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopRefundOrderDetailById"))
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<ServiceDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ServiceDetailBean> response) {
                        detailView.serviceDetail(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    public interface ShopServiceDetailView {

        void serviceDetail(ServiceDetailBean serviceDetailBean);
    }

}
