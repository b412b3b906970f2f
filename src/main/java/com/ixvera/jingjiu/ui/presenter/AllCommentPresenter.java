/*
 * Loads one page of discussion comments for a video and passes the records to an AllCommentView.
 * allComment sends the video id as "id", together with the page index and the shared page size. On
 * success the records go to the view; an unsuccessful response shows the server message as a
 * toast, and a failed request shows its failure message the same way.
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

public class AllCommentPresenter {
    /**
     * myPageIndex is forwarded as pageNum without change, so the caller advances it between calls
     * to get later pages.
     */
    public void allComment(final Activity activity, String videoId, int myPageIndex, final AllCommentView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/video/discuss/queryVideoDiscussById"))
                .addParam("id",videoId)
                .addParam("pageNum",myPageIndex)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CommentBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<CommentBean>>> data) {
                        if (data.isSucc()){
                            view.dynamicData(data.getData().getRecords());
                        }else {
                            ToastUtils.show(activity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }
    public interface AllCommentView{
        void dynamicData(List<CommentBean> dynamicDataBean);
    }
}
