/*
 * Loads one page of withdrawal records within a time range and passes them to
 * WithdrawalView.getList. The request sends the caller's pageNum, page size BaseRequestApi.SIZE,
 * and the start and end times. Rejected responses and failed requests both show a toast instead of
 * calling the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.WithdrawalDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class WithdrawalPresenter {
    public interface WithdrawalView {
        void getList(List<WithdrawalDetailBean> list);
    }

    /**
     * startTime and endTime are forwarded as strings unchanged; their format and whether either
     * may be empty are decided by the server.
     */
    public void getWithdrawal(Activity activity, int pageNum, String startTime, String endTime, WithdrawalView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/withdraw/queryWithdraw"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<WithdrawalDetailBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<WithdrawalDetailBean>>> data) {
                        if (data.isSucc()) {
                            view.getList(data.data.records);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }
}
