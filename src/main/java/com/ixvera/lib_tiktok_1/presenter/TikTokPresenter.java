/*
 * Drives the video list's server calls: loading a page of videos, following an author, liking a
 * video, toggling its collection state and fetching a share url. Each method builds a request with
 * ProRequest against a path from BaseRequestApi.getUrl, sends it with postBodyAsync and returns at
 * once. Results reach the TikTokView given to the constructor, and the activity serves as request
 * and toast context. Only likeDynamic and addOrCancel toast the response msg on a server-reported
 * failure. No call order is needed after construction.
 */
package com.ixvera.lib_tiktok_1.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TikTokPresenter {

    private Activity activity;
    private TikTokView view;


    public interface TikTokView {

        void getVideoListSuccess(List<DynamicVideo> list);

        void collectionSuccess();

        void followUserSuccess(Boolean flag);

        void likeDynamicSuccess();

        void getShareUrlSuccess(String data);
    }


    /**
     * Unlike CommentPresenter, this constructor takes the activity first and the view second.
     */
    public TikTokPresenter(Activity activity, TikTokView view) {
        this.activity = activity;
        this.view = view;
    }


    /**
     * Builds the parameter map by hand so that currentId can be left out when null or empty. For
     * example, pageNum 1, pageSize 10 and currentId "" send only pageNum, pageSize and videoType.
     */
    public void selectVideoDynamic(int pageNum, int pageSize, String currentId, String videoType) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(currentId))
            map.put("currentId", currentId);
        // videoType is added without a check, so a null value still goes into the map.
        map.put("videoType", videoType);

        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/queryVideoList"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<DynamicVideo>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<DynamicVideo>>> data) {
                        // A failed response or a missing data object is dropped without a toast or
                        // view call, so the view hears nothing in those cases.
                        if (data.isSucc() && data.data != null) {
                            view.getVideoListSuccess(data.data.getRecords());
                        }
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });

    }

    /**
     * Unlike the other actions, the outcome goes to the view as a flag, true on isSucc and false
     * otherwise, with no toast.
     */
    public void followUser(String friendId) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/add"))
                .addParam("friendId", friendId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.followUserSuccess(true);
                        } else {
                            view.followUserSuccess(false);
                        }
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });

    }

    /**
     * Type "1" likes the video itself. CommentPresenter.commentLike sends "2" with a replyId.
     */
    public void likeDynamic(String videoId) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/doLike"))
                .addParam("videoId", videoId)
                .addParam("type", "1")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.likeDynamicSuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });
    }

    /**
     * Type is fixed at "3" and the same call toggles the collection, so collectionSuccess does not
     * say whether the item was added or removed; the view must track that state itself.
     */
    public void addOrCancel(String id) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/addOrCancel"))
                .addParam("type", "3")
                .addParam("id", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.collectionSuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });
    }

    /**
     * Requests the share url of type dynamicShareUrl for the given id.
     */
    public void getShareUrl(String id) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/config/queryShareUrl"))
                .addParam("id", id)
                .addParam("type", "dynamicShareUrl")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // The data goes to the view without an isSucc check, so the view receives
                        // whatever the response carries even when the server reports failure.
                        view.getShareUrlSuccess(data.getData());
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });
    }
}
