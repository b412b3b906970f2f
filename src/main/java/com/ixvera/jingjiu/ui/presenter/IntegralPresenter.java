/*
 * Loads one page of the user's account bill entries, filtered by time range, bill type and fund
 * type, and hands the records to an IntegralView. Messages are shown as toasts when the request or
 * the reply fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.IntegralBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class IntegralPresenter {
    /**
     * Every filter is sent as given, without an empty check; pageSize is fixed at
     * BaseRequestApi.SIZE.
     */
    public void getIntegral(Activity mActivity, int pageNum, String startTime, String endTime,
                            String billType, String fundType, IntegralView integralView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/accountBill/queryAccountBill"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("billType", billType)
                .addParam("fundType", fundType)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<IntegralBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<IntegralBean>>> data) {
                        // Only a reply with isSucc true reaches balanceList; otherwise the reply's
                        // msg is shown.
                        if (data.isSucc()){
                            integralView.balanceList(data.data.records);
                        }else {
                            ToastUtils.show(mActivity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A request failure shows msg, and the view is not called.
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * balanceList receives the IntegralBean records of one page.
     */
    public interface IntegralView {
        public void balanceList(List<IntegralBean> list);
    }
}
