/*
 * Fetches the user's chat contact book, optionally filtered by a name or phone fragment, and
 * reports the result to a MailListView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.MailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MailListPresenter {

    /**
     * nameOrPhone is sent under the nickName key, whatever it contains.
     */
    public void getMailList(Activity activity, String nameOrPhone, MailListView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/chat/chatBook"))
                .addParam("nickName", nameOrPhone)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<MailBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<MailBean>> data) {
                        if (data.isSucc()) {
                            view.mailList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        // On a transport failure mailFail is always called with null, so the view
                        // must treat its argument as empty. A response rejected by isSucc() calls
                        // neither view method.
                        view.mailFail(null);
                    }
                });
    }

    public interface MailListView {
        void mailList(List<MailBean> list);

        void mailFail(List<MailBean> list);
    }
}
