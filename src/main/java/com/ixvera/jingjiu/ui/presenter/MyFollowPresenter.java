/*
 * Loads two paged lists for the current user: the followed users and the followed topics. Each
 * goes to its own MyFollowView callback. Both requests are asynchronous POSTs. Success passes the
 * page records on, and a transport failure shows the message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MyFollowPresenter {
    /**
     * Sends only pageNum. Unlike myTopic, it adds no pageSize, so this list's page length is not
     * tied to BaseRequestApi.SIZE.
     */
    public void myFollow(Activity activity, int page, MyFollowView followView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/myCollects"))
                .addParam("pageNum", page)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<UsedUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<UsedUserBean>>> data) {
                        // The records are forwarded only when isSucc passes. A reply that fails it
                        // is neither forwarded nor toasted.
                        if (data.isSucc()) followView.getUser(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Transport errors surface as a toast on the calling activity. The view
                        // gets no callback.
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Sends pageNum together with the shared BaseRequestApi.SIZE. A successful reply's records go
     * to getTopic, not getUser.
     */
    public void myTopic(Activity activity, int page, MyFollowView followView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/video/topic/myFocusTopicList"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<TopicBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<TopicBean>>> data) {
                        if (data.isSucc()) followView.getTopic(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * One view serves both lists. getUser receives followed users and getTopic receives followed
     * topics, each one page at a time.
     */
    public interface MyFollowView {
        void getUser(List<UsedUserBean> data);

        void getTopic(List<TopicBean> data);
    }
}
