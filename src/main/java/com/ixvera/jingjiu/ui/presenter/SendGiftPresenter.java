/*
 * Sends a number of one gift in a live room and reports the result in three ways. Success goes to
 * sendSuccess, failure code "10" goes to sendFail, and any other failure or unsuccessful response
 * shows a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SendGiftPresenter {
    /**
     * number is a String and is sent as given, with no parsing or range check here.
     */
    public void sendGift(Activity activity, String liveId, String giftId, String number, SendGiftView sendGiftView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/gift/giveGift"))
                .addParam("liveId", liveId)
                .addParam("giftId", giftId)
                .addParam("number", number)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            sendGiftView.sendSuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The code is compared with "10".equals, which also works for a null code.
                        // For example, code "10" calls sendFail and shows nothing, while code
                        // "500" shows msg as a toast.
                        if ("10".equals(code)) {
                            sendGiftView.sendFail();
                        } else {
                            ToastUtils.show(activity, msg);
                        }
                    }
                });
    }

    public interface SendGiftView {
        void sendSuccess();

        void sendFail();
    }
}
