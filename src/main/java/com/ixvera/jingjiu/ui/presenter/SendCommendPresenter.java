/*
 * Posts one comment on a video, together with the id of the discussion it replies to, and tells
 * the view when the server reports success. A failed request or an unsuccessful response gives no
 * callback and no message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SendCommendPresenter {

    /**
     * msg is the comment text, sent as discussContent, and replyDiscussId is passed through as
     * given. Inside the callback, the onFail parameter msg shadows this one.
     */
    public void sendCommend(Activity activity, String videoId, String replyDiscussId, String msg, SendCommendView commendView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/doDiscuss"))
                .addParam("videoId", videoId)
                .addParam("replyDiscussId", replyDiscussId)
                .addParam("discussContent", msg)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            commendView.sendSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface SendCommendView {
        void sendSuccess();
    }
}
