/*
 * Fetches one page of the current user's fans, checked against a given live stream, and passes the
 * records to a FansInLiveView. Only responses marked successful reach the view. Neither kind of
 * failure shows anything.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.FansInLiveBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class FansInLivePresenter {

    /**
     * Sends liveId, the page number and the shared page size BaseRequestApi.SIZE, and receives a
     * page of FansInLiveBean records.
     */
    public void addFansInLive(Activity activity, String liveId, int pageNum, FansInLiveView fansInLiveView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/myFansCheck"))
                .addParam("liveId", liveId)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FansInLiveBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FansInLiveBean>>> data) {
                        // Records are read only after isSucc passes, and they are handed to
                        // fansList as they are, so the view must cope with a page that has no
                        // entries.
                        if (data.isSucc()) {
                            fansInLiveView.fansList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface FansInLiveView {
        void fansList(List<FansInLiveBean> list);
    }
}
