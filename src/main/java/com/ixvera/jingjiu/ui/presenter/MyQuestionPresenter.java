/*
 * Loads pages of questions linked to the current user, filtered by a caller-given type, and hands
 * the records to a QuestionView. Errors from the transport are not shown to the user.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.QuestionsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MyQuestionPresenter {
    /**
     * type is posted unchanged as "type", beside pageNum and the fixed BaseRequestApi.SIZE. The
     * filter values themselves come from the caller.
     */
    public void myQuestion(Activity activity, String type, int page, QuestionView questionView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/question/queryByUser"))
                .addParam("type", type)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<QuestionsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<QuestionsBean>>> data) {
                        // Records are forwarded without checking isSucc. Responses without a
                        // data payload are skipped.
                        if (data != null && data.data != null) {
                            // records may still be null or empty if the payload holds none. The
                            // view must handle both cases.
                            questionView.questionList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Receives one page of question records per reply that has a data payload.
     */
    public interface QuestionView {
        void questionList(List<QuestionsBean> data);
    }
}
