/*
 * Loads one page of income entries filtered by time range and type, and passes the records to an
 * IncomeView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.IncomeListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class IncomePresenter {
    /**
     * startTime, endTime and type are added as given, with no empty check. pageSize is fixed at
     * BaseRequestApi.SIZE.
     */
    public void getIncome(Activity mActivity, int pageNum, String startTime,
                          String endTime, String type, IncomeView incomeView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/teamprom/income/list"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("type", type)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<IncomeListBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<IncomeListBean>>> data) {
                        // Only the presence of data is checked, not isSucc; a reply without data
                        // leaves the view uncalled.
                        if (data.data != null) {
                            incomeView.incomeList(data.data.records);
                        }
                    }

                    // Failures are ignored, with no toast and no view call.
                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface IncomeView {
        public void incomeList(List<IncomeListBean> list);
    }
}
