/*
 * Sends a paged request to the fans-check endpoint for the live screen. Its callback does nothing
 * with the reply.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class NewFansInLivePresenter {
    /**
     * Only pageNum is posted. No page size is set.
     */
    public void newAddFans(Activity activity, int page, NewFansInLiveView inLiveView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/myFansCheck"))
                .addParam("pageNum", page)
                .build().postBodyAsync(new ICallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * The view interface declares no methods, so nothing is delivered to the caller.
     */
    public interface NewFansInLiveView {

    }
}
