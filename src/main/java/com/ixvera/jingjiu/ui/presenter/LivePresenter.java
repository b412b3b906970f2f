/*
 * Fetches the list of live categories, as LiveTabBean entries, in one unpaged request and passes
 * it to a LiveView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class LivePresenter {

    /**
     * No parameters are sent. The payload is a bare list that is handed over unchanged once
     * isSucc() passes.
     */
    public void getClassify(Activity activity, LiveView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/classify"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<LiveTabBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<LiveTabBean>> data) {
                        if (data.isSucc()) {
                            view.classifyList(data.data);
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

    public interface LiveView {
        void classifyList(List<LiveTabBean> list);
    }
}
