/*
 * Loads two paged message feeds, one of likes and collections and one of mentions and comments,
 * and delivers both through MessageView.messageList. Since the callback is shared, a view showing
 * both feeds has to remember which request it made to place the result. Transport failures show a
 * toast, while responses rejected by isSucc() are dropped without notice.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.MessageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MessagePresenter {

    /**
     * Requests the likes-and-collections feed, with pageNum from the caller and pageSize from
     * BaseRequestApi.SIZE.
     */
    public void getMessage(Activity activity, int page, MessageView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/dynamicNotice/getLikeAndColl"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<MessageBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<MessageBean>>> data) {
                        // Only accepted responses reach the view.
                        if (data.isSucc()) {
                            view.messageList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * 评论
     */
    public void getComment(Activity activity, int page, MessageView view) {
        // Same paging and response handling as getMessage, against the mentions-and-comments
        // endpoint.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/dynamicNotice/getAtAndComment"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<MessageBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<MessageBean>>> data) {
                        if (data.isSucc()) {
                            view.messageList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface MessageView {
        void messageList(List<MessageBean> list);
    }
}
