/*
 * Deletes one points-mall order by id and calls the view's deleteSuccess once the server accepts
 * it. The request is asynchronous, so the method returns before any callback runs.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PointsOrderDeletePresenter {

    public void deleteOrder(Activity activity, String id, OrderDeleteView view){
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/delete"))
                .addParam("id",id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A refused reply makes no call and shows no message, so the view should
                        // not treat the order as gone until deleteSuccess arrives.
                        if (data.isSucc()){
                            view.deleteSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }



    public interface OrderDeleteView{

        /**
         * 删除成功
         */
        void deleteSuccess();
    }
}
