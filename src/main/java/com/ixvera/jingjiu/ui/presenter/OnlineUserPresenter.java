/*
 * Pages through the members of a live room, optionally filtered by nickname, and hands the full
 * page bean to an OnlineUserView on success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class OnlineUserPresenter {
    /**
     * nickName is added even when null or empty, unlike the keyword in NewFriendsPresenter. How an
     * empty filter is treated is up to the server.
     */
    public void getOnlineUser(Activity activity, String liveId, String nickName, int page, OnlineUserView userView) {
        // page and BaseRequestApi.SIZE select the slice of members.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/getMembersList"))
                .addParam("liveId", liveId)
                .addParam("nickName", nickName)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<OnlineUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<OnlineUserBean>>> data) {
                        // The whole BasePageBean is passed on, so the view can read the paging
                        // fields as well as the member records.
                        if (data.isSucc()) userView.onlineUser(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface OnlineUserView {
        void onlineUser(BasePageBean<List<OnlineUserBean>> data);
    }
}
