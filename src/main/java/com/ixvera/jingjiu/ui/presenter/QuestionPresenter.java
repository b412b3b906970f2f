/*
 * Searches one page of questions for a goods id and passes the records to
 * QuestionView.questionList. Unlike the other list presenters here, the caller chooses both the
 * page number and the page size.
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

public class QuestionPresenter {
    public interface QuestionView{
        void questionList(List<QuestionsBean> list);
    }

    /**
     * id is sent as goodsId, and search is sent unchanged. pageNo and pageSize map to pageNum and
     * pageSize; for example, pageNo 2 with pageSize 10 requests the second page of ten.
     */
    public void getQuestion(Activity activity, String id, String search, int pageNo, int pageSize, QuestionView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/question/list"))
                .addParam("goodsId",id)
                .addParam("pageNum",pageNo)
                .addParam("pageSize",pageSize)
                .addParam("search",search)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<QuestionsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<QuestionsBean>>> data) {
                        // Records are read only when the reply carries data. The total is not passed on.
                        if (data.data != null) {
                            view.questionList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
