/*
 * Searches users by a nickname keyword, one page at a time with the shared page size, and hands
 * the records to the view. An unsuccessful response shows its own msg as a toast, and a failed
 * request shows the failure message. The view is therefore called only with results.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.main.bean.UserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class SearchUserPresenter {

    /**
     * nickName is sent under the key keyword with no empty check. pageSize is always
     * BaseRequestApi.SIZE.
     */
    public void searchUser(Activity activity, String nickName, int pageNum, SearchUserView userView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/searchUser"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("keyword", nickName)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<UserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<UserBean>>> data) {
                        if (data.isSucc()) {
                            userView.userList(data.data.records);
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

    public interface SearchUserView {
        void userList(List<UserBean> bean);
    }
}
