/*
 * Shows a shop's withdrawals: getWithdrawal loads the overall statistics and getList loads paged
 * withdrawal records filtered by status and time range. Each delivers response.data, or its
 * records for the list, to the matching ShopWithdrawalView method, and neither calls the view on
 * failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopWithdrawalBean;
import com.ixvera.jingjiu.ui.store_manage.bean.WithdrawalRecordsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ShopWithdrawalPresenter {

    //店铺提现统计
    public void getWithdrawal(Activity activity, String shopId, ShopWithdrawalView withdrawalView) {
        // Only shopId is sent, with no time filter, so the statistics cover whatever span the
        // server defines.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopWithdrawStat"))
                .addParam("shopId", shopId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<ShopWithdrawalBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ShopWithdrawalBean> response) {
                        withdrawalView.withdrawal(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    //提现记录列表
    public void getList(Activity activity, String shopId, String status, String startTime, String endTime, int pageNum, ShopWithdrawalView withdrawalView) {
        // The page size is fixed at BaseRequestApi.SIZE and pageNum chooses the page; status,
        // startTime and endTime are passed through as given, and only getRecords() of the page
        // wrapper reaches withdrawalList.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryWithdraw"))
                .addParam("shopId", shopId)
                .addParam("status", status)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<WithdrawalRecordsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<WithdrawalRecordsBean>>> response) {
                        withdrawalView.withdrawalList(response.data.getRecords());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    public interface ShopWithdrawalView {

        void withdrawal(ShopWithdrawalBean withdrawalBean);

        void withdrawalList(List<WithdrawalRecordsBean> recordsBeans);
    }

}
