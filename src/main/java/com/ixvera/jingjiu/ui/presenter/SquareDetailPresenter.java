/*
 * Fetches a video post's detail and its share link, handing the results to a SquareDetailView.
 * getSquareDetail and upDataComment post the same videoId query to queryVideoDetail. They differ
 * only in delivery: the first passes whatever data arrived to detailBean, and the second calls
 * upData only when isSucc() holds. A screen can therefore handle a first load and a later refresh
 * through separate view methods. getShare asks a config endpoint for a share URL, and no state is
 * kept between calls.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.square.bean.DynamicDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SquareDetailPresenter {

    /**
     * videoId is sent under "videoId", and the body's data field goes to detailBean as received.
     */
    public void getSquareDetail(Activity activity, String videoId, SquareDetailView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryVideoDetail"))
                .addParam("videoId",videoId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<DynamicDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DynamicDetailBean> data) {
                        view.detailBean(data.data);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * 更新评论
     *
     * @param activity
     * @param videoId
     * @param view
     */
    public void upDataComment(Activity activity, String videoId, SquareDetailView view) {
        // Same request as getSquareDetail. The result goes to upData instead of detailBean, and
        // only when isSucc() holds.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/queryVideoDetail"))
                .addParam("videoId",videoId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<DynamicDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DynamicDetailBean> data) {
                        if (data.isSucc()){
                            view.upData(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * dynamicId is sent as "id" together with the fixed value "dynamicShareUrl" under "type". The
     * returned string in data.data is passed to getShareUrlSuccess.
     */
    public void getShare(Activity activity, String dynamicId,SquareDetailView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/config/queryShareUrl"))
                .addParam("id",dynamicId)
                .addParam("type","dynamicShareUrl")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        view.getShareUrlSuccess(data.data);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
    /**
     * detailBean and upData both carry a DynamicDetailBean, from getSquareDetail and upDataComment
     * respectively, so the screen can tell the two apart.
     */
    public interface SquareDetailView {
        void detailBean(DynamicDetailBean data);
        void getShareUrlSuccess(String shareUrl);
        void upData(DynamicDetailBean data);
    }
}
