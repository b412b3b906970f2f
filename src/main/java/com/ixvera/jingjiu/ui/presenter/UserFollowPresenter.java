/*
 * Serves two independent paged queries through one view interface: the users someone follows and
 * the topics they follow. Each request fills only its own callback, so getFollowUser feeds getUser
 * and getFollowTopic feeds getTopic. The two calls may be made in any order or together. Both send
 * the caller's pageNum with page size BaseRequestApi.SIZE, ignore responses that fail isSucc(),
 * and show a toast when the request fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class UserFollowPresenter {
    /**
     * A view must implement both methods even if its screen only ever issues one of the two
     * requests.
     */
    public interface UserFollowView {
        void getUser(List<UsedUserBean> list);

        void getTopic(List<TopicBean> list);
    }

    /**
     * The user being queried goes out as userFriendId here but as userId in getFollowTopic; each
     * endpoint expects its own parameter name.
     */
    public void getFollowUser(Activity activity, String userFriendId, int pageNum, UserFollowView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/userCollects"))
                .addParam("userFriendId", userFriendId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<UsedUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<UsedUserBean>>> data) {
                        if (data.isSucc()) {
                            view.getUser(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * The records delivered to getTopic are TopicBean, a different type from the UsedUserBean list
     * delivered to getUser.
     */
    public void getFollowTopic(Activity activity, String userId, int pageNum, UserFollowView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/video/topic/myFocusTopicList"))
                .addParam("userId", userId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<TopicBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<TopicBean>>> data) {
                        if (data.isSucc()) {
                            view.getTopic(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }
}
