/*
 * Backs a feedback screen in two steps: getFeedBackConfig loads the list of feedback options, and
 * addFeedBack submits a type, text and image URLs. Both report to the same FeedBackView and follow
 * one error rule. An unsuccessful response toasts its msg, a network failure toasts the callback
 * message, and the view is called only on success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.FeedBackConfigBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class FeedBackPresenter {
    /**
     * The request has no parameters, and the returned list of FeedBackConfigBean is delivered
     * whole to configSuccess.
     */
    public void getFeedBackConfig(Activity activity, FeedBackView addressView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/config/feedback"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<FeedBackConfigBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<FeedBackConfigBean>> data) {
                        if (data.isSucc()) {
                            addressView.configSuccess(data.data);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * The whole imgs list is added as one parameter, so all image URLs travel in the single
     * imgUrlList field. content and imgs are sent as given, with no check for empty values here.
     */
    public void addFeedBack(Activity activity, int type, String content, List<String> imgs, FeedBackView addressView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/feedback/create"))
                .addParam("type", type)
                .addParam("content", content)
                .addParam("imgUrlList", imgs)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // success takes no arguments, so the view learns only that the submission
                        // was accepted and must keep anything else it needs itself.
                        if (data.isSucc()) {
                            addressView.success();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface FeedBackView {
        void configSuccess(List<FeedBackConfigBean> list);

        void success();
    }
}
