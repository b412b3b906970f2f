/*
 * Works with a single question by id: getQuestion loads its detail, doLike posts a
 * like-and-attention action, and removeQuestion deletes it. Each is an asynchronous POST. The
 * success callbacks do not consult isSucc, so the view is called for any reply that arrives.
 * success and removeSuccess carry no data.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class QuestionDetailPresenter {

    public interface QuestionView{
        void questionDetail(QuestionsBean question);
        void success();
        void removeSuccess();
    }

    /**
     * data.data is passed straight through, so questionDetail can receive null when the reply has
     * no body.
     */
    public void getQuestion(Activity activity, String id, QuestionView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/question/queryById"))
                .addParam("id",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<QuestionsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<QuestionsBean> data) {
                        view.questionDetail(data.data);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * One endpoint covers both like and attention. The response body is ignored, so the view gets
     * no updated counts from here.
     */
    public void doLike(Activity activity, String id, QuestionView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/question/likeAndAttention"))
                .addParam("id",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        view.success();
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * The id is the only parameter, and removeSuccess carries no data back.
     */
    public void removeQuestion(Activity activity, String id, QuestionView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/question/remove"))
                .addParam("id",id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        view.removeSuccess();
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
