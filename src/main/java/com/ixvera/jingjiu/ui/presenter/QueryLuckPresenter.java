/*
 * Drives a lucky-draw flow against the server. queryLuck fetches the current activity, getLuckList
 * loads the prizes for a luck id, and startDraw asks the server to draw one prize. Each is an
 * asynchronous POST whose parsed result reaches QueryLuckView only when the reply reports success.
 * The presenter stores no id between calls, so callers must pass the luck id to getLuckList and
 * startDraw each time.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.LuckBean;
import com.ixvera.jingjiu.ui.shop.bean.PrizeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class QueryLuckPresenter {
    /**
     * One view receives all three results. The requests run independently, so an implementation
     * must cope with them arriving in any order.
     */
    public interface QueryLuckView {
        void luckData(LuckBean bean);

        void turntableList(List<PrizeBean> list);

        void start(PrizeBean bean);
    }

    /**
     * The request carries no parameters at all.
     */
    public void queryLuck(Activity activity, QueryLuckView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/luck/queryActivityLuck"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<LuckBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<LuckBean> data) {
                        if (data.isSucc()) {
                            view.luckData(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * The prize list comes back wrapped in a page object, but only its records reach
     * turntableList.
     */
    public void getLuckList(Activity activity, String id, QueryLuckView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/luckprize/list"))
                .addParam("luckId", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<PrizeBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<PrizeBean>>> data) {
                        if (data.isSucc()) {
                            view.turntableList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * The prize is picked by the server. The client only receives the returned PrizeBean through
     * start, so whatever the screen shows must follow that result.
     */
    public void startDraw(Activity activity, String id, QueryLuckView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/luckprize/luckDraw"))
                .addParam("luckId", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse<PrizeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PrizeBean> data) {
                        if (data.isSucc()) {
                            view.start(data.data);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
