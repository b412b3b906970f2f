/*
 * Groups the requests a screen makes about another user: reading the relationship with that user,
 * following or unfollowing, and blocking or unblocking. Each method posts one id through
 * ProRequest and reports back through the GroupUserView that the caller passes into every call.
 * The four action methods share one pattern: a reply for which isSucc is true calls the matching
 * view method, while any other reply or a request failure shows the message as a toast. No state
 * is kept between calls, so they can be made in any order.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.GroupMemberBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class GroupUserPresenter {
    /**
     * Posts userId to the chat relationship endpoint; the reply is read as a GroupMemberBean.
     */
    public void getUserInfo(Activity mActivity, String userId, GroupUserView groupUserView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/chat/relationship"))
                .addParam("userId", userId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GroupMemberBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GroupMemberBean> data) {
                        // data.data goes to the view unchecked and regardless of isSucc, so
                        // userBean may receive null.
                        groupUserView.userBean(data.data);
                    }

                    // Failures are ignored, with no toast and no view call.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Posts friendId to the user collect add endpoint to follow that user.
     */
    public void followUser(Activity mActivity, String friendId, GroupUserView groupUserView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/add"))
                .addParam("friendId", friendId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            // followSuccess(1) reports the followed state. cancelFollow reports 0
                            // through the same method, so the view can treat the argument as the
                            // new state.
                            groupUserView.followSuccess(1);
                        }else {
                            ToastUtils.show(mActivity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * Posts friendId to the queryByIdCheck endpoint to undo a follow; on success it reports status
     * 0.
     */
    public void cancelFollow(Activity mActivity, String friendId, GroupUserView groupUserView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/queryByIdCheck"))
                .addParam("friendId", friendId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            groupUserView.followSuccess(0);
                        }else {
                            ToastUtils.show(mActivity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * Posts userId to the block endpoint; a successful reply calls blockSuccess.
     */
    public void blockUser(Activity mActivity, String userId, GroupUserView groupUserView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/liveBlock/blockUser"))
                .addParam("userId", userId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            groupUserView.blockSuccess();
                        }else {
                            ToastUtils.show(mActivity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * Posts userId to the remove-block endpoint; a successful reply calls removeSuccess.
     */
    public void removeBlock(Activity mActivity, String userId, GroupUserView groupUserView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/liveBlock/removeBlockUser"))
                .addParam("userId", userId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()){
                            groupUserView.removeSuccess();
                        }else {
                            ToastUtils.show(mActivity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * Each method matches one request in GroupUserPresenter. followSuccess carries 1 after a
     * follow and 0 after an unfollow.
     */
    public interface GroupUserView {
        public void userBean(GroupMemberBean bean);

        public void followSuccess(int status);

        public void blockSuccess();

        public void removeSuccess();
    }
}
