/*
 * Requests all the goods attached to one live session and hands the whole list to a LiveGoodsView
 * in a single unpaged call.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class LiveGoodsPresenter {

    /**
     * The id argument is sent as liveId. The payload is a plain list rather than a page wrapper,
     * so data.data is passed straight through.
     */
    public void getGoodsList(Activity activity, String id, LiveGoodsView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/live/liveGoodsList"))
                .addParam("liveId", id)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<LiveGoodsBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<LiveGoodsBean>> data) {
                        // Nothing reaches the view when isSucc() is false or when the request
                        // fails, since onFail is empty.
                        if (data.isSucc()) {
                            view.goodList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {

                    }
                });
    }

    public interface LiveGoodsView {
        void goodList(List<LiveGoodsBean> list);
    }
}
