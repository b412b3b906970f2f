/*
 * Loads data for the home screen: the current user's info, and the activity list delivered as
 * ClassifyBean items. Both requests send no parameters and report to the same HomeUserInfoView.
 * They are independent and may be called in either order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.bean.UserInfo;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.ClassifyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class HomeUserInfoPresenter {
    /**
     * No parameters are added; the request carries only the URL.
     */
    public void getUserinfo(Activity mActivity, HomeUserInfoView homeUserInfoView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/user/getUserInfo")).build()
                .postBodyAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        // A successful reply passes the UserInfo to the view; otherwise its msg is
                        // shown and the view is not called.
                        if (data.isSucc()) {
                            homeUserInfoView.userInfo(data.data);
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Posts with no parameters to the activity list endpoint; the reply is a plain list, not a
     * paged bean.
     */
    public void getActivity(Activity mActivity, HomeUserInfoView homeUserInfoView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/activity/queryOnlyActivityList")).build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<ClassifyBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ClassifyBean>> data) {
                        // The list goes to the view without a success or null check, and failures
                        // are ignored. classifyList may therefore get null, or not be called at
                        // all.
                        homeUserInfoView.classifyList(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface HomeUserInfoView {
        public void userInfo(UserInfo bean);

        public void classifyList(List<ClassifyBean> list);
    }
}
