/*
 * Loads one page of a user's fans, identified by userFriendId, and passes the page's records to
 * UserFansView.getList when the response passes isSucc().
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class UserFansPresenter {
    public interface UserFansView {
        void getList(List<FansBean> list);
    }

    /**
     * Unlike the other paged presenters in this package, this request sends no pageSize, so each
     * page holds the server's default number of entries.
     */
    public void getFans(Activity activity, String userFriendId, int pageNum, UserFansView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/userFans"))
                .addParam("userFriendId", userFriendId)
                .addParam("pageNum", pageNum)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FansBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FansBean>>> data) {
                        if (data.isSucc()) {
                            view.getList(data.data.records);
                        }
                    }

                    // A failed request is ignored, so the view receives no call at all.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
