/*
 * Fetches one page of promotion order records for a time range and type, and passes the page
 * records to a DealerOrderView. The page size comes from BaseRequestApi.SIZE, and the start time,
 * end time and type are sent as the given strings.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.InviteOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class DealerOrderPresenter {
    public void getOrder(Activity activity, int page, String startTime, String endTime,
                         String type, DealerOrderView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/teamprom/getPromoDetailList"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("type", type)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<InviteOrderBean>>>>() {
            @Override
            public void onSuccess(MyBaseResponse<BasePageBean<List<InviteOrderBean>>> result) {
                // A null response or a null data body ends the call without touching the view;
                // records is then read as a field and passed on with no further check.
                if (result == null || result.data == null) {
                    return;
                }
                view.orderList(result.data.records);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public interface DealerOrderView {
        void orderList(List<InviteOrderBean> list);
    }
}
