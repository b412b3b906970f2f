/*
 * Adds or removes a goods item from a live stream's recommendations through one endpoint, and
 * tells an ExplainView when the server reports success.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class ExplainPresenter {

    /**
     * Only liveId and goodsId are sent, with no add-or-remove flag, so the view is not told which
     * of the two took place.
     */
    public void explainGoods(Activity activity, String liveId, String goodsId, ExplainView explainView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/recommendAddOrDel"))
                .addParam("liveId", liveId)
                .addParam("goodsId", goodsId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // An unsuccessful response ends without a toast or a view call, while a
                        // network failure in onFail does show its message.
                        if (data.isSucc()) {
                            explainView.explainSuccess();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface ExplainView {
        void explainSuccess();
    }
}
