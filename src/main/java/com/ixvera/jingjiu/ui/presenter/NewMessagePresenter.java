/*
 * Asks the notice endpoint for the latest message summary and reports either the result or a
 * failure to a NewMessageView. The request has no parameters.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.NewMessageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class NewMessagePresenter {
    public void getNewView(Activity activity, NewMessageView messageView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/notice/new"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<NewMessageBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<NewMessageBean> data) {
                        // The payload is forwarded without an isSucc check, so the view must cope
                        // with data that a rejected reply may carry.
                        messageView.newMessage(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A transport failure calls messageFail without the code or message, so
                        // the view knows only that it failed.
                        messageView.messageFail();
                    }
                });
    }

    public interface NewMessageView {
        void newMessage(NewMessageBean data);
        void messageFail();
    }
}
