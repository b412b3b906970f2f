/*
 * Requests the current shop application info, sending no parameters, and hands the returned
 * ApplyInfoBean to an ApplyInfoView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.ApplyInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ApplyInfoPresenter {
    public void applyInfo(Activity activity, final ApplyInfoView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/apply/getShopApplyInfo"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<ApplyInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ApplyInfoBean> data) {
                        // Only a successful response reaches the view; an unsuccessful one is
                        // dropped without a toast. The activity is used only to get the request
                        // builder.
                        if (data.isSucc()){
                            view.applyInfo(data.data);
                        }

                    }

                    // A request failure is ignored too, so for some requests the view is never
                    // called.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
    public interface ApplyInfoView{
        void applyInfo(ApplyInfoBean applyInfoBean);
    }
}
