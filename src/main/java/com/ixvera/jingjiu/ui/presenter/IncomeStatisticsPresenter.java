/*
 * Serves a shop's finance screen with two independent requests for the same shopId. getBasic loads
 * the summary as an IncomeBean, and getList loads one page of account bill entries filtered by
 * time range and bill type. Both report to one IncomeStatisticsView, and neither shows anything
 * when the request fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.IncomeBean;
import com.ixvera.jingjiu.ui.store_manage.bean.StatisticsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class IncomeStatisticsPresenter {
    /**
     * Sends only shopId; the summary comes back as a single bean.
     */
    public void getBasic(Activity mActivity, String shopId, IncomeStatisticsView incomeStatisticsView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopFinanceStat"))
                .addParam("shopId", shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<IncomeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<IncomeBean> data) {
                        // data.data goes to basic unchecked, so the view may receive null.
                        incomeStatisticsView.basic(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * All filters are sent as given, whether empty or not. pageSize is fixed at
     * BaseRequestApi.SIZE, and pageNum picks the page.
     */
    public void getList(Activity mActivity, String shopId, String startTime, String endTime,
                        String billType, int pageNum, IncomeStatisticsView incomeStatisticsView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/getShopAccountBillList"))
                .addParam("shopId", shopId)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("billType", billType)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<StatisticsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<StatisticsBean>>> data) {
                        // The records are passed only when the reply carries data; isSucc is not
                        // checked.
                        if (data.data != null) {
                            incomeStatisticsView.incomeList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * basic receives the summary and incomeList receives one page of bill entries; the two may
     * arrive in either order.
     */
    public interface IncomeStatisticsView {
        public void basic(IncomeBean bean);

        public void incomeList(List<StatisticsBean> list);
    }
}
