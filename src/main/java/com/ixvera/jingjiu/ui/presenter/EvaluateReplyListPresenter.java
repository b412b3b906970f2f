/*
 * Reads the paged replies under one evaluation and posts a new reply to it, and reports both
 * through a single EvaluateView. Listing uses the shared page size BaseRequestApi.SIZE, so callers
 * choose only the page number. A network failure shows its message as a toast in both methods.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateReplyListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class EvaluateReplyListPresenter {
    /**
     * id identifies the evaluation whose replies are listed. A response lacking data or its page
     * object is dropped without calling the view.
     */
    public void getEvaluate(Activity activity, String id, int pageNum, EvaluateView evaluateView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/evaluate/replyList"))
                .addParam("id", id)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<EvaluateReplyListBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<EvaluateReplyListBean>>> data) {
                        if (data != null && data.data != null) {
                            evaluateView.evaluateList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Sends the reply text and the evaluation id to the sell-order evaluateReply endpoint.
     */
    public void toEvaluate(Activity activity, String content, String evaluateId, EvaluateView evaluateView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/evaluateReply"))
                .addParam("evaluateId", evaluateId)
                .addParam("content", content)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // evaluateSuccess fires for any response that reaches onSuccess. isSucc is
                        // not checked here, and the server's msg is not shown.
                        evaluateView.evaluateSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface EvaluateView {
        void evaluateList(List<EvaluateReplyListBean> list);

        void evaluateSuccess();
    }
}
