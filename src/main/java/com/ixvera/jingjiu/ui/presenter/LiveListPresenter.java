/*
 * Loads a paged list of live sessions within one category and passes the records to a
 * LiveListView. Failures are dropped without notice.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.LiveBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class LiveListPresenter {

    /**
     * id is sent as classifyId, so one presenter serves every category. pageNum comes from the
     * caller and pageSize from BaseRequestApi.SIZE.
     */
    public void getLiveList(Activity activity, String id, int page, LiveListView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/liveList"))
                .addParam("classifyId", id)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<LiveBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<LiveBean>>> data) {
                        // Only a response accepted by isSucc() reaches the view; rejected
                        // responses are ignored, just like transport failures.
                        if (data.isSucc()) {
                            view.liveList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    public interface LiveListView {
        void liveList(List<LiveBean> list);
    }
}
