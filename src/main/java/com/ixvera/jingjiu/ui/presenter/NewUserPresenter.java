/*
 * Fetches the coupon pop-up data for a user and asks the NewUserView to show it when the reply
 * passes isSucc.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.main.bean.NewCouponBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class NewUserPresenter {
    public void getUserCoupon(Activity activity, NewUserView userView) {
        // Unlike the other presenters here, this request carries no parameters and is sent with
        // postAsync rather than postBodyAsync.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/coupon/coupon/type/popUp"))
                .build().postAsync(new ICallback<MyBaseResponse<NewCouponBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<NewCouponBean> data) {
                        // showPop is called only when isSucc passes. Failures and rejected replies
                        // show nothing.
                        if (data.isSucc()) userView.showPop(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface NewUserView {
        void showPop(NewCouponBean data);
    }
}
