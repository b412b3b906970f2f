/*
 * Asks the backend for the live-stream status of a given user and passes the resulting
 * OpenLiveBean to a CheckRoomView when the response passes isSucc. The request is posted
 * asynchronously through ProRequest, and failures produce no callback.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.OpenLiveBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class CheckRoomPresenter {
    public void checkRoom(Activity activity,String id,CheckRoomView checkRoomView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/getLiveStatus"))
                .addParam("userId",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<OpenLiveBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<OpenLiveBean> result) {
                if (result.isSucc()) {
                    checkRoomView.roomInfo(result.data);
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public interface CheckRoomView{
        void roomInfo(OpenLiveBean bean);
    }
}
