/*
 * Asks the server for a single count and passes it to a MessageCountView. Rejected responses and
 * failures are toasted.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class MessageCountPresenter {

    /**
     * The request targets the cart total endpoint, and the Integer it returns is what gets passed
     * on as messageCount.
     */
    public void getMessageCount(Activity activity, MessageCountView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/cart/cart/total"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Integer> data) {
                        if (data.isSucc()) {
                            // data.data is a boxed Integer handed over unchanged, so no unboxing
                            // happens here.
                            view.messageCount(data.data);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface MessageCountView {
        void messageCount(Integer count);
    }
}
