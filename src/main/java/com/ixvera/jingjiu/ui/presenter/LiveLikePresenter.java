/*
 * Posts a like for one live session, identified by liveId. No response data is read, and nothing
 * is reported to the caller or the user.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class LiveLikePresenter {

    public void liveLike(Activity activity, String liveId, LiveLikeView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/like"))
                .addParam("liveId", liveId)
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    public interface LiveLikeView {
    }
}
