/*
 * Requests one page of shop refund orders, filtered by apply type, status, order number, time
 * range and shop. The records list is delivered to a ShopServiceView once the asynchronous call
 * succeeds. The page size always comes from BaseRequestApi.SIZE, while the caller picks the page
 * number. Failures are ignored, so the view gets no call at all.
 */
package com.ixvera.jingjiu.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopServiceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ShopServicePresenter {

    /**
     * serviceNum is sent as refundApplyType, status as refundStatus and pageNme as pageNum.
     */
    public void getServiceList(Activity mActivity, String serviceNum, String orderNo, String status, String startTime, String endTime, String shopId, int pageNme, ShopServiceView view) {

        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopRefundOrder"))
                .addParam("refundApplyType", serviceNum)
                .addParam("refundStatus", status)
                .addParam("orderNo", orderNo)
                .addParam("pageNum", pageNme)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("shopId", shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ShopServiceBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ShopServiceBean>>> data) {
                        // When the page body is null the view is not called; otherwise only the
                        // records list is passed on, as is.
                        if (data.data != null) {
                            view.serviceList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface ShopServiceView {
        void serviceList(List<ShopServiceBean> records);
    }
}
