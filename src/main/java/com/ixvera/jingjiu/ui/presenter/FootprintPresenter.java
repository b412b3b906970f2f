/*
 * Loads the user's browsing history of goods page by page and passes each page's MarkBean records
 * to a FootprintView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class FootprintPresenter {

    /**
     * Sends pageNum with the shared page size BaseRequestApi.SIZE. Whether data is present decides
     * the outcome, not isSucc, so a response flagged unsuccessful that still carries data reaches
     * the view.
     */
    public void getFootprint(Activity activity, int pageNum, FootprintView footprintView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/browse/page"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<MarkBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<MarkBean>>> data) {
                        // Records are passed on only when the response carries data. onFail does
                        // nothing, so the view is called only when a response with data arrives.
                        if (data.data != null) {
                            footprintView.footprintList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * footprintList receives the records list exactly as delivered in the page object.
     */
    public interface FootprintView {
        void footprintList(List<MarkBean> list);
    }
}
