/*
 * Loads the user's team summary and pages of invited members for a TeamView. teamDetail posts with
 * no parameters and forwards data.data directly. inviteGroup pages through invited users and
 * forwards each page's records list. The two requests are independent and share no state, and they
 * reach the view through separate methods.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.MemberBean;
import com.ixvera.jingjiu.ui.mine.bean.TeamBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class TeamPresenter {

    /**
     * No parameters are sent, and the body's data goes to teamDetail as received, with no isSucc()
     * test.
     */
    public void teamDetail(Activity activity, TeamView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/teamprom/teamInfo"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<TeamBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TeamBean> data) {
                        view.teamDetail(data.data);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
    /**
     * inviteType is sent under the key "type". Pages hold BaseRequestApi.SIZE entries, and only the
     * records list reaches the view.
     */
    public void inviteGroup(Activity activity, int pageNum, String inviteType, TeamView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/teamprom/getInvitedUserTeamList"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("type", inviteType)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<MemberBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<MemberBean>>> data) {
                        // data.data is checked before records is read, so a body without a page
                        // skips the view instead of throwing a NullPointerException.
                        if (data.data != null) {
                            view.groupMember(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * teamDetail receives the summary from teamDetail above, and groupMember receives one page of
     * invited members per inviteGroup call.
     */
    public interface TeamView {
        void teamDetail(TeamBean data);
        void groupMember(List<MemberBean> data);
    }
}
