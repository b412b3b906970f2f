/*
 * Marks all messages as read with a single request that has no parameters, and tells an
 * AllReadView when the server confirms it. An unsuccessful response or a failed request shows its
 * message as a toast and leaves the view uncalled.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class AllReadPresenter {
    public void readALlMessage(final Activity activity, final AllReadView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/message/readAll")).build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (data.isSucc()){
                    view.readSuccess();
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
    public interface AllReadView{
        void readSuccess();
    }
}
