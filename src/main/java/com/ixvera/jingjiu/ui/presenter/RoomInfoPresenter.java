/*
 * Serves a live room screen. getRoomInfo loads the room by live id, and getShare asks the config
 * endpoint for a share link for that id. Both are asynchronous POSTs reporting to one
 * RoomInfoView. Each passes its parsed result to the view only when the reply reports success, and
 * shows the error text as a toast when the request itself fails. The two calls are independent and
 * may complete in either order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.RoomInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class RoomInfoPresenter {

    public interface RoomInfoView {
        void roomInfo(RoomInfoBean bean);

        void getShareUrlSuccess(String url);
    }

    /**
     * id is sent as liveId. A reply that is not successful reaches neither the view nor a toast.
     */
    public void getRoomInfo(Activity activity, String id, RoomInfoView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/queryGroupLiveById"))
                .addParam("liveId", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<RoomInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RoomInfoBean> data) {
                        if (data.isSucc()) {
                            view.roomInfo(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }

    public void getShare(Activity activity, String id, RoomInfoView view) {
        // The type is fixed to liveShareUrl, so this method only ever requests live-room share
        // links.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/config/queryShareUrl"))
                .addParam("id", id)
                .addParam("type", "liveShareUrl")
                .build().postBodyAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // The link is passed on only after an isSucc check.
                        if (data.isSucc()) {
                            view.getShareUrlSuccess(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }

}
