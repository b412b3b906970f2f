/*
 * Follows or unfollows a user by friendId, using a separate endpoint for each action, and reports
 * both outcomes through the single followSuccess callback. Because both calls end in the same
 * method, the caller must remember which action it started in order to know the new follow state.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class FollowUserPresenter {
    /**
     * Sends the target user's id as friendId to the usercollect add endpoint.
     */
    public void followUser(Activity activity, String id, FollowUserView followUserView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/add"))
                .addParam("friendId", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Here a rejected follow ends silently, while cancelFollow toasts the
                        // server message for the same case. Network failures toast in both
                        // methods.
                        if (data.isSucc()) {
                            followUserView.followSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Posts to queryByIdCheck with the same friendId parameter. A successful answer is reported
     * through followSuccess, the same callback the follow call uses.
     */
    public void cancelFollow(Activity activity, String id, FollowUserView followUserView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/queryByIdCheck"))
                .addParam("friendId", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            followUserView.followSuccess();
                        }else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface FollowUserView {
        void followSuccess();
    }
}
