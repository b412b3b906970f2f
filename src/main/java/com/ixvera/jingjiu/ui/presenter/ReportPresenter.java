/*
 * Submits a user report about a piece of content as one asynchronous POST. The report carries its
 * type, content id, text, cause and image list. ReportView.reportSuccess fires only for a
 * successful reply, and a transport failure is shown as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ReportPresenter {
    public interface ReportView {
        void reportSuccess();
    }

    /**
     * imgs is handed to addParam as a List, so ProRequest decides how it is encoded. The other
     * arguments go out as strings.
     */
    public void report(Activity activity,
                       String type,
                       String id,
                       String content,
                       String cause,
                       List<String> imgs,
                       ReportView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/report/postReport"))
                .addParam("type", type)
                .addParam("reportContentId", id)
                .addParam("reportContent", content)
                .addParam("reportCause", cause)
                .addParam("reportImgs", imgs)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse baseResponse) {
                        // A reply that reports failure produces neither a view call nor a toast.
                        if (baseResponse.isSucc()) {
                            view.reportSuccess();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity, error);
                    }
                });
    }
}
