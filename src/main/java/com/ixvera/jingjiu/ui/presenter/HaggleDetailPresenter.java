/*
 * Fetches the detail of one of the user's haggle orders by its id and passes it to a
 * HaggleDetailView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.HaggleOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class HaggleDetailPresenter {
    public void getDetail(Activity mActivity, String id, HaggleDetailView haggleDetailView) {
        // The id argument is sent under the key zeroId.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/myListDetail"))
                .addParam("zeroId",id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<HaggleOrderBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<HaggleOrderBean> data) {
                        // Only a successful reply reaches the view. An unsuccessful reply and a
                        // request failure both end without a toast or a callback.
                        if (data.isSucc()){
                            haggleDetailView.orderBean(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    public interface HaggleDetailView{
        public void orderBean(HaggleOrderBean bean);
    }
}
