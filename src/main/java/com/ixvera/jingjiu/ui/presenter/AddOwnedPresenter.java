/*
 * Posts a goods id, SKU id and SKU name to the myhave add endpoint and calls addSuccess only when
 * the body reports success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AddOwnedPresenter {
    /**
     * Parameters are passed to the request as given, without any null or empty check here.
     */
    public void addOwned(Activity mActivity, String goodsId, String skuName, String skuId, AddOwnedView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/myhave/add"))
                .addParam("skuId", skuId)
                .addParam("skuName", skuName)
                .addParam("goodsId", goodsId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A non-success body toasts its msg instead, so the view only hears about
                        // success.
                        if (data.isSucc()) {
                            view.addSuccess();
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    public interface AddOwnedView {
        void addSuccess();
    }
}
