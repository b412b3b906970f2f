/*
 * Reports a user entering and leaving a live room. userEnter ignores every outcome and never
 * touches the view. userLeave calls leaveSuccess on any reply or failure without checking
 * isSucc(), so a screen waiting on it always gets the call.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class UserRoomPresenter {
    public interface UserRoomView {
        void leaveSuccess();
    }

    /**
     * The view parameter is accepted but never used here.
     */
    public void userEnter(Activity activity,String liveId,UserRoomView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/enter"))
                .addParam("liveId", liveId)
                .build().postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public void userLeave(Activity activity,String liveId,UserRoomView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/leave"))
                .addParam("liveId", liveId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // isSucc() is not checked, so even a rejected leave still reports success
                        // to the view.
                        view.leaveSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Calling leaveSuccess on failure as well means the view's exit step runs
                        // whether or not the server received the leave.
                        view.leaveSuccess();
                    }
                });
    }
}
