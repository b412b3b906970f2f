/*
 * Fetches the detail of one message by its id and passes it to a MsgDetailView. The POST is
 * asynchronous, so the view is called later from the callback, not before getMsgDetail returns.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.SystemBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class MsgDetailPresenter {
    public void getMsgDetail(Activity activity, String id, MsgDetailView detailView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/message/messageDetail"))
                .addParam("messageId", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<SystemBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SystemBean> data) {
                        // Only a reply that passes isSucc reaches the view. A reply that fails
                        // isSucc, or a transport failure, produces no call and no toast.
                        if (data.isSucc()) detailView.msgDetail(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface MsgDetailView {
        void msgDetail(SystemBean data);
    }
}
