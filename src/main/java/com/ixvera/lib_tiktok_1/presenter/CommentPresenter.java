/*
 * Runs the comment requests for one video: listing comments, posting a comment or reply, loading
 * one comment, deleting, liking a comment and reloading the video detail. Each method builds a
 * request with ProRequest against a path from BaseRequestApi.getUrl and sends it with
 * postBodyAsync. It then returns at once, so results arrive later through the CommentView given to
 * the constructor. Every handler except the list query checks isSucc and otherwise toasts the
 * response msg. All callbacks share the view and activity, which the constructor sets before any
 * request can be made.
 */
package com.ixvera.lib_tiktok_1.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.lib_tiktok_1.bean.BasePageInfo;
import com.ixvera.lib_tiktok_1.bean.Comment;
import com.ixvera.lib_tiktok_1.bean.DynamicDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class CommentPresenter {

    /**
     * Receives every successful result; the anonymous callbacks read this field when a response
     * arrives, not when the request is made.
     */
    private CommentView view;
    /**
     * Used both as the request context for ProRequest.get and as the context for toasts inside the
     * callbacks.
     */
    private Activity activity;

    /**
     * Each method is called from one presenter request; parentPosition and itemPosition in
     * commentLikeSuccess are the values the caller passed to commentLike.
     */
    public interface CommentView {
        void getCommentSuccess(List<Comment> comment);

        void commentSuccess();

        void deleteSuccess();

        void dynamicData(Comment data);

        void commentLikeSuccess(int parentPosition, int itemPosition);

        void upData(DynamicDetailBean data);
    }

    public CommentPresenter(CommentView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }


    /**
     * Loads one page of a video's comments at a fixed page size of 20, whereas getComment sends
     * BaseRequestApi.SIZE, so the two can page differently.
     */
    public void getDynamicCommentList(String videoId, int page) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/queryVideoDiscuss"))
                .addParam("videoId", videoId)
                .addParam("pageNum", page)
                .addParam("pageSize", 20)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageInfo<Comment>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageInfo<Comment>> data) {
                        // Unlike the other handlers, this one skips the isSucc check and passes
                        // only the records list of the page to the view.
                        view.getCommentSuccess(data.getData().getRecords());
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });
    }


    /**
     * replyDiscussId is forwarded as given, so the caller decides whether this is a top-level
     * comment or a reply. On success the view only gets a signal, not the new comment, so it must
     * reload to show it.
     */
    public void addDynamicComment(String content, String videoId, String replyDiscussId) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/doDiscuss"))
                .addParam("discussContent", content)
                .addParam("videoId", videoId)
                .addParam("replyDiscussId", replyDiscussId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Object> data) {
                        // A response that arrives but is not successful shows the server's msg as
                        // a toast instead of notifying the view; the handlers below follow the
                        // same pattern.
                        if (data.isSucc()) {
                            view.commentSuccess();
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
     * Fetches one comment by id, sending pageNum and BaseRequestApi.SIZE along with it, and hands
     * the returned Comment to dynamicData.
     */
    public void getComment(String id, int pageNum) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/queryVideoDiscussById"))
                .addParam("id", id)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<Comment>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Comment> data) {
                        if (data.isSucc()) {
                            view.dynamicData(data.data);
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
     * Deletes one comment by discussId; on success a fixed confirmation toast is shown before
     * deleteSuccess, so the view need not show its own.
     */
    public void delete(String discussId) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/deleteDiscuss"))
                .addParam("discussId", discussId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            ToastUtils.show(activity, "删除成功");
                            view.deleteSuccess();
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
     * parent and child are never sent to the server; they are only echoed back so the view can
     * update the liked row, for example parent 2 and child 0 come back as commentLikeSuccess(2,
     * 0).
     */
    public void commentLike(String videoId, String discussId, int parent, int child) {

        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/doLike"))
                .addParam("videoId", videoId)
                .addParam("replyId", discussId)
                .addParam("type", "2")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Object> data) {
                        if (data.isSucc()) {
                            view.commentLikeSuccess(parent, child);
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
     * Despite its name this reloads the whole video detail, not the comment list, and passes the
     * DynamicDetailBean to upData.
     */
    public void upDataComment(String videoId) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/video/queryVideoDetail"))
                .addParam("videoId", videoId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<DynamicDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DynamicDetailBean> data) {
                        if (data.isSucc()) {
                            view.upData(data.data);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                });

    }
}
