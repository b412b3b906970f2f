/*
 * Calls the chat user search and friend-request endpoints and reports results through
 * AddFriendsView; a failed request only shows its message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.FriendBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendsPresenter {
    /**
     * Sends the page number and the shared page size, adding keyword only when it is non-empty, so
     * an empty keyword is left out of the request; the page wrapper from the response goes to
     * getUserList unchanged.
     */
    public void searchEmailUser(Activity mActivity, String keyword, int page, AddFriendsView view) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        param.put("pageSize", BaseRequestApi.SIZE);
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);
        }
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/chat/chatSearchUser"))
                .addParams(param)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FriendBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FriendBean>>> data) {
                        // data.isSucc() is not checked here, so any response that reaches
                        // onSuccess is passed on, even one whose data field is null.
                        view.getUserList(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    public void applyFriends(Activity mActivity, String toUserId, String remark, AddFriendsView view) {
        Map<String, Object> param = new HashMap<>();
        // An empty remark or toUserId is left out of the body rather than sent empty.
        if (!TextUtils.isEmpty(remark)) {
            param.put("remark", remark);
        }
        if (!TextUtils.isEmpty(toUserId)) {
            param.put("toUserId", toUserId);
        }
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/chat/applyChat"))
                .addParams(param)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // As with the search, the view is told of success without checking isSucc.
                        view.applyFriends();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });

    }

    /**
     * These are called only from the onSuccess callbacks above; neither is called on failure.
     */
    public interface AddFriendsView {

        void getUserList(BasePageBean<List<FriendBean>> data);

        void applyFriends();
    }
}
