/*
 * Loads a configuration entry by name and passes the resulting TreatyBean to an IAgreementView.
 * The activity given at construction is reused for every request. The callback drops the result
 * unless the response, its data and the view are all non-null, and a failed request produces no
 * callback.
 */
package com.ixvera.jingjiu.presenter;

import android.app.Activity;

import com.ixvera.demo_base.bean.TreatyBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.base.RequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TreatyPresenter {

    /**
     * Held for the presenter's lifetime and passed to each ProRequest.get call.
     */
    private Activity mActivity;

    public TreatyPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    public void getConfig(String configName, IAgreementView mView) {

        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v2/config/key"))
                .addParam("configName", configName)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            // The view is only checked at delivery time, so passing null for mView
                            // still sends the request but discards its result.
                            if (mView != null) {
                                mView.agreementCallBack(data.data);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

}
