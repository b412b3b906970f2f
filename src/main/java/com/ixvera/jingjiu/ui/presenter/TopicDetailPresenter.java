/*
 * Fetches a single topic's main detail by id and passes it to a TopicDetailView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.TopicDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class TopicDetailPresenter {

    /**
     * topicId is sent under the key "id". topicDetail is called only when isSucc() holds.
     */
    public void getTopicDetail(Activity context, String topicId, TopicDetailView view) {
        ProRequest.get(context).setUrl(BaseRequestApi.getUrl("/api/v2/video/topic/queryTopicMainById"))
                .addParam("id",topicId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<TopicDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TopicDetailBean> data) {
                        if (data.isSucc()){
                            view.topicDetail(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    public interface TopicDetailView {
        void topicDetail(TopicDetailBean data);
    }
}
