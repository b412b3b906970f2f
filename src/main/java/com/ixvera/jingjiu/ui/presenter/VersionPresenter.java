/*
 * Asks the server for the latest app version and passes the returned VersionBean to the view.
 * Failed requests produce no callback.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.main.bean.VersionBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class VersionPresenter {
    public interface VersionView {
        void success(VersionBean data);
    }

    public void getVersion(Activity activity, VersionView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/app/version/queryLastVersion"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<VersionBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<VersionBean> data) {
                        // isSucc() is not checked, so data.data reaches view.success even on a
                        // rejected response, and the view has to check the bean itself.
                        view.success(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
