/*
 * Requests the information for one chat group by groupId and passes the returned bean straight to
 * a GroupView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.GroupInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class GroupPresenter {
    public void getGroupInfo(Activity mActivity, String groupId, GroupView groupView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/ImChatGroup/getGroupInfo"))
                .addParam("groupId", groupId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GroupInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GroupInfoBean> data) {
                        // data.data is passed without a success or null check, so groupInfo may
                        // receive null and has to handle it.
                        groupView.groupInfo(data.data);
                    }

                    // Failures call nothing, so the view gets no callback for them.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface GroupView{
        public void groupInfo(GroupInfoBean bean);
    }
}
