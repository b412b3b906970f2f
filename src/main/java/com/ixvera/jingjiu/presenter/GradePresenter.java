/*
 * Fetches level details from the server and hands them to a GradeView once the asynchronous
 * request succeeds, so getLevel returns before any data arrives. On failure the server message is
 * shown as a toast on the given activity instead.
 */
package com.ixvera.jingjiu.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.LevelBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class GradePresenter {

    public void getLevel(Activity mActivity, GradePresenter.GradeView view) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/level/details"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<LevelBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<LevelBean> data) {
                        // data.data is forwarded as is, so the view receives null when the
                        // response carries no body.
                        view.getLevel(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    public interface GradeView {
        void getLevel(LevelBean data);
    }
}
