/*
 * Loads the full list of available gifts in one request, with no paging or parameters, and passes
 * it to a GiftView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.GiftBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class GiftPresenter {

    public void getGift(Activity activity, GiftView giftView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/gift/queryGifts"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<GiftBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<GiftBean>> data) {
                        // The list goes to giftList only for a successful response. An
                        // unsuccessful one is dropped without a toast, while onFail toasts the
                        // network message.
                        if (data.isSucc()){
                            giftView.giftList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface GiftView {
        void giftList(List<GiftBean> list);
    }
}
