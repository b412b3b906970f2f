/*
 * Loads topic lists for a TopicView through two overloads of topicList that post to the same
 * endpoint. The paged form sends the caller's pageNum with BaseRequestApi.SIZE entries per page.
 * The other form asks for page 1 with 500 entries. Both deliver records only when isSucc() holds
 * and show transport errors as toasts. Because both call the same view method, the view cannot
 * tell which form produced a list.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class TopicPresenter {
    /**
     * Use this form for incremental loading, where pageNum 1 gives the first BaseRequestApi.SIZE
     * topics and each further number gives the next block.
     */
    public void topicList(Activity activity, int pageNum, TopicView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/video/topic/page"))
                .addParam("pageNum",pageNum)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<TopicBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<TopicBean>>> data) {
                        if (data.isSucc()){
                            view.topicList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }
    /**
     * Only page 1 is requested, so topics beyond the 500th are not returned by this form.
     */
    public void topicList(Activity activity, TopicView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/video/topic/page"))
                .addParam("pageNum",1)
                .addParam("pageSize",500)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<TopicBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<TopicBean>>> data) {
                        if (data.isSucc()){
                            view.topicList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }
    public interface TopicView {
        void topicList(List<TopicBean> data);
    }
}
