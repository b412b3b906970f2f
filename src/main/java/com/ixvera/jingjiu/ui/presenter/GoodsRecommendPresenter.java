/*
 * Fetches one page of recommended goods for a given id and passes the records to a RecommendView,
 * with the caller choosing the page size.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class GoodsRecommendPresenter {
    /**
     * Unlike the other list requests, pageSize comes from the caller instead of
     * BaseRequestApi.SIZE. id, pageNum and pageSize are always sent, even when empty or zero.
     */
    public void getRecommend(Activity mActivity, String id, int pageNum, int pageSize, RecommendView recommendView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/goodsRecommendList"))
                .addParam("id", id)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<GoodsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<GoodsBean>>> data) {
                        // Both the response and its data are null-checked; if either is missing,
                        // the view is not called.
                        if (data != null && data.data != null) {
                            recommendView.getRecommend(data.data.records);
                        }
                    }

                    // Failures are ignored, with no toast and no view call, so the caller sees
                    // nothing for that request.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface RecommendView {
        public void getRecommend(List<GoodsBean> list);
    }
}
