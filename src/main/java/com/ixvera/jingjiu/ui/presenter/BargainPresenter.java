/*
 * Loads the detail of a zero-price bargain entry and performs one price reduction on it, with both
 * calls keyed by the same id sent as zeroId. getBargain passes the BargainBean to the view, and
 * bargain tells the view whether the reduction was accepted.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.BargainBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class BargainPresenter {
    public void getBargain(final Activity activity, String id, final BargainView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/myListDetail"))
                .addParam("zeroId",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BargainBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<BargainBean> data) {
                // When the detail response is unsuccessful, only the message is shown and the view
                // is not called.
                if (data.isSucc()){
                    view.bargainDetail(data.data);
                }else {
                    ToastUtils.show(activity,data.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }

    public void bargain(final Activity activity, String id, final BargainView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/reduceMoney"))
                .addParam("zeroId",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // When the server rejects the reduction, the message is shown as a toast
                        // and bargainFail is called, so the view hears about both outcomes of a
                        // completed request.
                        if (data.isSucc()){
                            view.bargainSuccess();
                        }else {
                            ToastUtils.show(activity,data.msg);
                            view.bargainFail();
                        }
                    }

                    // A failed request only shows a toast, so neither bargainSuccess nor
                    // bargainFail is called in this case.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    public interface BargainView{
        void bargainDetail(BargainBean bargainBean);
        void bargainSuccess();
        void bargainFail();
    }
}
