/*
 * Creates a chat group from a list of member ids and hands the returned CreateGroupBean to a
 * CreateGroupView. The request posts the member list as ids together with groupId, and transport
 * failures show a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.message.bean.CreateGroupBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class CreateGroupPresenter {

    public void createGroup(Activity activity,
                            String maxMember,
                            List<String> memberIds,
                            String userAvatar,
                            String groupId,
                            CreateGroupView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/ImChatGroup/add"))
                .addParam("ids", memberIds)
                .addParam("groupId",groupId)
                .build().postBodyAsync(new ICallback<MyBaseResponse<CreateGroupBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<CreateGroupBean> result) {
                // createSuccess receives result.data without an isSucc check.
                view.createSuccess(result.data);
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }


    public interface CreateGroupView{
        void createSuccess(CreateGroupBean success);
    }
}
