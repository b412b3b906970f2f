/*
 * Asks the server for a goods share link and hands the result to the ShareView as a string. The
 * request always sends "source" 1 along with the activity and goods identifiers, and it adds
 * "zeroId" only when the caller supplies one.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.StringUtils;

public class SharePresenter {

    //分享链接
    public void getShareUrl(Activity activity, String activityId, String activityType, String id, String zeroId, ShareView shareView) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/share/picture"));
        requestBuilder.addParam("activityId", activityId)
                .addParam("activityType", activityType)
                .addParam("source", 1)
                .addParam("id", id);
        // The blankj StringUtils.isEmpty check treats null and "" alike, so either one omits the
        // key.
        if (!StringUtils.isEmpty(zeroId)) {
            requestBuilder.addParam("zeroId", zeroId);
        }
        requestBuilder.build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                // The link is whatever data's toString() yields; on failure the view receives no
                // call at all.
                shareView.shareLink(response.data.toString());
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    public interface ShareView {
        void shareLink(String link);
    }
}
