/*
 * Fetches one page of users blocked in a given live session and passes them to a LiveBlockView. A
 * transport failure and a response rejected by isSucc() both surface as a toast with a message, so
 * the view only ever receives accepted lists.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.OnlineUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class LiveBlockPresenter {

    /**
     * liveId scopes the list to one session, while page and BaseRequestApi.SIZE drive paging, with
     * the caller keeping track of page.
     */
    public void getBlockList(Activity activity, String liveId, int page, LiveBlockView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/getLiveBlockList"))
                .addParam("liveId", liveId)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<OnlineUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<OnlineUserBean>>> data) {
                        if (data.isSucc()) {
                            view.list(data.data.records);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface LiveBlockView {
        void list(List<OnlineUserBean> list);
    }
}
