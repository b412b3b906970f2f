package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.UnreadBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Loads unread message data and hands it to the view through one of two callbacks.
 */
public class UnreadMessagePresenter {

    public interface UnreadMessageView {
        void unReadSuccess(UnreadBean data);
        void unReadFail();
    }

    public void getUnread(Activity activity, UnreadMessageView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/dynamicNotice/getNoLookMessage"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<UnreadBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UnreadBean> data) {
                        // Forwards data.data without checking isSucc(), so a response the server
                        // marks unsuccessful still reaches unReadSuccess.
                        view.unReadSuccess(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Code and msg are dropped; the view learns only that the request failed.
                        view.unReadFail();
                    }
                });
    }
}
