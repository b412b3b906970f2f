/*
 * Blocks a user in a given live session by sending the user id and the live id, and calls
 * blockSuccess on the BlockUserView when the server accepts it. Otherwise the server message, or
 * the failure message when the request fails, is shown as a toast and the view is not called.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class BlockUserPresenter {
    public void blockUser(final Activity activity, String userId, String liveId, final BlockUserView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/liveBlock/blockUser"))
                .addParam("userId",userId)
                .addParam("liveId",liveId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (data.isSucc()){
                    view.blockSuccess();
                }else {
                    ToastUtils.show(activity,data.msg);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }
    public interface BlockUserView{
    void blockSuccess();
}
}
