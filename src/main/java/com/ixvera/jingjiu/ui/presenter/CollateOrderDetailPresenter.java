/*
 * Fetches the detail of a group-buy order by id and delivers the CollateOrderDetailBean to a
 * CollateOrderDetailView. Only a response passing isSucc reaches the view, and failures end
 * without a message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.CollateOrderDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * describe:拼单详情
 */

public class CollateOrderDetailPresenter {
    public void getCollateOrder(Activity activity,String id,CollateOrderDetailView detailView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/grouporder/groupOrderDetail"))
                .addParam("orderId",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<CollateOrderDetailBean>>() {
             @Override
             public void onSuccess(MyBaseResponse<CollateOrderDetailBean> result) {
                 if (result.isSucc()) {
                     detailView.collateData(result.data);
                 }
             }

             @Override
             public void onFail(String code, String msg) {

             }
         });
    }

    public interface CollateOrderDetailView{
        void collateData(CollateOrderDetailBean bean);
    }
}
