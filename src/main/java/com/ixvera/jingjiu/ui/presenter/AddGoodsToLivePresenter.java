/*
 * Posts a live id and goods ids to add goods to a live room, calling addToLiveSuccess only for a
 * success body.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AddGoodsToLivePresenter {
    /**
     * goodsIds is passed as one string exactly as the caller gives it; no splitting or checks
     * happen here.
     */
    public void addToLive(Activity mActivity, String liveId, String goodsIds, AddGoodsToLiveView view) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/live/addGoodsToLiveRoom"))
                .addParam("liveId", liveId)
                .addParam("goodsIds", goodsIds)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A body that is not a success shows its msg as a toast, the same as a
                        // failed request.
                        if (data.isSucc()) {
                            view.addToLiveSuccess();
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

    public interface AddGoodsToLiveView {
        void addToLiveSuccess();
    }
}
