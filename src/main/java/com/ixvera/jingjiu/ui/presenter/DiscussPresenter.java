/*
 * Loads one page of comments for a video and hands the page records to a DiscussView. The caller
 * supplies the page number, and the page size comes from BaseRequestApi.SIZE. Transport failures
 * show a toast, while a response failing isSucc produces neither a toast nor a callback.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.square.bean.CommentBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class DiscussPresenter {
    public void getDiscuss(Activity activity, String videoId, int pageNum, DiscussView discussView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/queryVideoDiscuss"))
                .addParam("videoId", videoId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CommentBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<CommentBean>>> result) {
                        if (result.isSucc()) {
                            // Only the records of this page are delivered, so any appending across
                            // pages is left to the view.
                            discussView.commentList(result.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface DiscussView {
        void commentList(List<CommentBean> commentBeans);
    }
}
