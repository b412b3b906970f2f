/*
 * Adds goods to the shopping cart with a count, SKU, live id and share-user id, and reports the
 * outcome only through toasts.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AddToCarPresenter {
    public interface AddToCarView {

    }

    /**
     * goodsCount is sent as an int and the other values as given; no parameter is checked here.
     */
    public void addToCar(Activity mActivity, String goodsId, int goodsCount, String liveId, String shareUserId, String skuId, AddToCarView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/add"))
                .addParam("goodsId", goodsId)
                .addParam("goodsCount", goodsCount)
                .addParam("liveId", liveId)
                .addParam("shareUserId", shareUserId)
                .addParam("skuId", skuId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Success shows a toast. A non-success body shows nothing; a failed
                        // request shows its message.
                        if (data.isSucc()) {
                            ToastUtils.show(mActivity, "添加成功");

                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
