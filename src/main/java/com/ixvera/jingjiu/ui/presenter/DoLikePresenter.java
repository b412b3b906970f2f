/*
 * Sends a like action for a video or one of its comments, and calls doLikeSuccess when the
 * response passes isSucc. Other outcomes show a toast: result.msg for a rejected response, and the
 * onFail message for a transport failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class DoLikePresenter {
    public void doLike(Activity activity, String videoId, String type, String commentId, DoLikeView likeView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/doLike"))
                .addParam("videoId", videoId)
                .addParam("type", type)
                .addParam("replyId", commentId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                        if (result.isSucc()) {
                            likeView.doLikeSuccess();
                        } else {
                            ToastUtils.show(activity, result.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface DoLikeView {
        void doLikeSuccess();
    }
}
