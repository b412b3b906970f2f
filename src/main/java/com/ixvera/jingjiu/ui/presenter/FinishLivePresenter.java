/*
 * Starts or ends a live stream identified by liveId. finishLive delivers the end-of-stream
 * FinishBean to a FinishLiveView, and startLive only sends its request.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.FinishBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class FinishLivePresenter {
    /**
     * Posts liveId to endLive. The view hears back only through finishLive, and only when the
     * server marks the response successful.
     */
    public void finishLive(Activity activity, String liveId, FinishLiveView finishLiveView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/endLive"))
                .addParam("liveId", liveId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<FinishBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<FinishBean> data) {
                        // An unsuccessful response and a network failure both end here without
                        // calling the view or showing a toast.
                        if (data.isSucc()) {
                            finishLiveView.finishLive(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Uses the raw ICallback type, so onSuccess sees the response only as an Object.
     */
    public void startLive(Activity activity, String liveId, FinishLiveView finishLiveView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/startLive"))
                .addParam("liveId", liveId)
                .build()
                .postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface FinishLiveView {
        void finishLive(FinishBean bean);
    }
}
