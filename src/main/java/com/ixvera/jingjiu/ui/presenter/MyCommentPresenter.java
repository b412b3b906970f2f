/*
 * Lists the current user's video comments page by page and deletes a comment. Both calls are
 * asynchronous POSTs whose results go to the same MyCommentView. commentList receives each loaded
 * page, and deleteSuccess fires after the server accepts a deletion. Delete failures are shown as
 * a toast, while list failures are silent.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.MyCommentBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MyCommentPresenter {
    /**
     * The page number is sent as given, together with the fixed BaseRequestApi.SIZE. The view gets
     * the records of that page only.
     */
    public void myComment(Activity activity, int page, MyCommentView commentView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/queryUserDiscuss"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<MyCommentBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<MyCommentBean>>> data) {
                        // The records reach the view only when isSucc passes. Nothing happens for
                        // any other reply or a transport error.
                        if (data.isSucc()) commentView.commentList(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * The comment id is sent under the key "discussId". The view is not told which id was removed,
     * so a caller that must update its list has to keep the id itself.
     */
    public void deleteDiscuss(Activity activity, String id, MyCommentView commentView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/deleteDiscuss"))
                .addParam("discussId", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // A reply that fails isSucc produces neither a callback nor a toast. Only
                        // a transport failure shows a message.
                        if (data.isSucc()) commentView.deleteSuccess();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Shows the transport message on the activity that started the request.
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface MyCommentView {
        void commentList(List<MyCommentBean> data);

        void deleteSuccess();
    }
}
