/*
 * Handles friend applications in chat. It fetches the pending-application count, pages through the
 * applications with an optional keyword, and accepts or handles one application by id and type.
 * Each method sends an asynchronous POST with its parameters collected in a map, and reports to
 * one AddFriendsView.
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

public class NewFriendsPresenter {
    /**
     * The map stays empty, so the count request carries no parameters.
     */
    public void getNewFriendsNum(Activity activity, AddFriendsView friendsView) {
        Map<String, Object> map = new HashMap<>();
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/chat/applyCount"))
                .addParams(map)
                .build().postBodyAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // data.data is passed on without an isSucc check. The view gets the count
                        // as a String exactly as the reply holds it, which includes a reply that
                        // failed isSucc.
                        friendsView.getApplyCount(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public void getNewFriends(Activity activity, String keyWord, int page, AddFriendsView friendsView) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", BaseRequestApi.SIZE);
        // TextUtils.isEmpty is true for both null and "", so "keyword" is sent only for a real
        // search term. For example, keyWord "" with page 2 sends just pageNum=2 and pageSize.
        if (!TextUtils.isEmpty(keyWord)) map.put("keyword", keyWord);
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/chat/applyList"))
                .addParams(map)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FriendBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FriendBean>>> data) {
                        // The whole page bean is forwarded, not just records, and without an
                        // isSucc check. This lets the view read the paging fields along with the
                        // list.
                        friendsView.getUserList(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * An empty or null id leaves "id" out of the map, while "type" is always sent. The meaning of
     * each type value is set by the caller and the server.
     */
    public void applyVerify(Activity activity, String id, int type, AddFriendsView friendsView) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) map.put("id", id);
        map.put("type", type);
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/chat/applyChatVerify"))
                .addParams(map)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // applyVerify is called only for a reply that passes the isSucc check.
                        // Any other reply toasts its msg, as a transport failure does.
                        if (data.isSucc()) {
                            friendsView.applyVerify();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * getApplyCount and getUserList may receive data from any parsed reply. applyVerify fires only
     * after a reply that passes isSucc.
     */
    public interface AddFriendsView {
        void getApplyCount(String data);

        void getUserList(BasePageBean<List<FriendBean>> data);

        void applyVerify();
    }
}
