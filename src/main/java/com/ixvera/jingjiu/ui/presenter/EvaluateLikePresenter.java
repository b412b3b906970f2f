/*
 * Toggles a like on one evaluation of a goods item by sending both ids to a single endpoint, and
 * reports back through the DoLikeView callback.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class EvaluateLikePresenter {

    /**
     * explainId is sent under the parameter name evaluateId. No add-or-cancel flag is sent, so one
     * call serves both directions, and the view learns only that the call succeeded, not which
     * state now holds.
     */
    public void doLike(Activity activity, String explainId, String goodsId, DoLikeView doLikeView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/like/addOrCancel"))
                .addParam("evaluateId", explainId)
                .addParam("goodsId", goodsId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                        // A response that arrives but is not marked successful shows its own msg
                        // as a toast, and doLikeSuccess is not called.
                        if (bean.isSucc()) {
                            doLikeView.doLikeSuccess();
                        } else {
                            ToastUtils.show(activity, bean.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface DoLikeView {
        void doLikeSuccess();
    }
}
