/*
 * Carries out three actions on one user in one live room by posting to the deleteGroupUser,
 * noSpeak and noBuy endpoints. Every request sends liveId and userId, and estoppel also sends a
 * time value. On a response passing isSucc(), each one calls the view method with the same name.
 * Each response body is read only for that flag. Rejected responses and failed requests produce no
 * callback, so the view hears only about success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class UserOperatePresenter {
    /**
     * Each no-argument method here matches the presenter method of the same name one to one and
     * signals only that the action succeeded.
     */
    public interface UserOperateView {
        void kickUser();

        void estoppel();

        void noBuy();
    }

    /**
     * Posts to deleteGroupUser; the view's kickUser runs only after the server reports success.
     */
    public void kickUser(Activity activity, String liveId, String userId, UserOperateView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/deleteGroupUser"))
                .addParam("liveId", liveId)
                .addParam("userId", userId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.kickUser();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * time is a String passed through unparsed and unchecked, so its unit and format are whatever
     * the noSpeak endpoint accepts.
     */
    public void estoppel(Activity activity, String liveId, String userId, String time, UserOperateView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/noSpeak"))
                .addParam("liveId", liveId)
                .addParam("userId", userId)
                .addParam("time", time)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.estoppel();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }


    /**
     * Posts to the noBuy endpoint and follows the same success-only callback pattern as the other
     * two actions.
     */
    public void noBuy(Activity activity, String liveId, String userId, UserOperateView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/noBuy"))
                .addParam("liveId", liveId)
                .addParam("userId", userId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.noBuy();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
