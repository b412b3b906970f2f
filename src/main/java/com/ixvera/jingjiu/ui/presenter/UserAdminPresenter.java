/*
 * Fetches one page of a live room's manager list and hands the records to a view callback instead
 * of returning them. The request carries the caller's page number, the shared page size
 * BaseRequestApi.SIZE, the live id and a nickname filter.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class UserAdminPresenter {
    public interface UserAdminView {
        void userList(List<OnlineUserBean> list);
    }

    /**
     * The result arrives later through view.userList; a response whose isSucc() is false, or a
     * failed request, calls nothing on the view.
     */
    public void getAdminList(Activity activity, String liveId, String nickName, int pageNum, UserAdminView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/live/getLiveManagerList"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("liveId", liveId)
                .addParam("nickName", nickName)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<OnlineUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<OnlineUserBean>>> data) {
                        if (data.isSucc()) {
                            view.userList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }
}
