/*
 * Loads pages of user notices and marks a single message as read. Each method builds its own
 * asynchronous POST. getMsgList hands the records of the returned page to the MsgListView. readMsg
 * sends only the id and takes no action on the reply.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.SystemBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MsgListPresenter {
    public void getMsgList(Activity activity, int page, MsgListView listView) {
        // pageNum comes from the caller. pageSize is the shared BaseRequestApi.SIZE, so every page
        // asked for here has the same size as in the other paged presenters in this package.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/user/notice/page"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<SystemBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<SystemBean>>> data) {
                        // Only the records list is passed on. Any other fields of the page wrapper
                        // are dropped here, so the view sees just the items of this page.
                        if (data.isSucc()) listView.msgList(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * The message id is posted under the key "id", while getMsgDetail sends an id under
     * "messageId". Callers must not swap the two methods' parameters.
     */
    public void readMsg(Activity activity, String msgId, MsgListView listView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/message/read"))
                .addParam("id", msgId)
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
     * Callback contract for getMsgList. It receives one page of records per successful request.
     */
    public interface MsgListView {
        void msgList(List<SystemBean> data);
    }
}
