/*
 * Loads paged goods lists from two sources, the user's order history and their collection, and
 * delivers both through the same LabelView.goodsList callback. Because the callback is shared, a
 * view that uses both lists has to remember which request it issued to know which list arrived.
 * Transport failures show the error message as a toast. A response whose isSucc() is false is
 * ignored without a message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class LabelPresenter {
    /**
     * Pages through order history with pageNum taken from the caller and the common
     * BaseRequestApi.SIZE as pageSize.
     */
    public void getHistory(Activity activity, int page, LabelView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/order/orderHistoryList"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<GoodsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<GoodsBean>>> data) {
                        // The records are handed over only after isSucc() passes; the check is on
                        // success rather than on a non-null payload.
                        if (data.isSucc()) {
                            view.goodsList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Uses the same request shape as getHistory, pointed at the collection endpoint, so both
     * results arrive in the same form.
     */
    public void getCollection(Activity activity, int page, LabelView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/user/collection/page"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<GoodsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<GoodsBean>>> data) {
                        if (data.isSucc()) {
                            view.goodsList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface LabelView {
        void goodsList(List<GoodsBean> list);
    }
}
