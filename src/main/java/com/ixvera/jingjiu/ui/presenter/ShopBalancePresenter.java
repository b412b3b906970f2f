/*
 * Loads a shop's settlement figures for one time range. A summary request goes through getBalance
 * and a paged list of income and expense records through getList. Both send the same shopId,
 * startTime and endTime, so a screen normally calls them with matching values to keep the summary
 * and the list consistent. Results go to the ShopBalanceView, and neither request calls the view
 * when it fails.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopBalanceBean;
import com.ixvera.jingjiu.ui.store_manage.bean.ShopSetBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ShopBalancePresenter {

    //店铺余额
    public void getBalance(Activity activity, String shopId, String startTime, String endTime, ShopBalanceView balanceView) {
        // The summary object is passed to shopSet unchanged.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopSettleStat"))
                .addParam("shopId", shopId)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<ShopSetBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ShopSetBean> response) {
                        balanceView.shopSet(response.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    //店铺收支记录列表
    public void getList(Activity activity, String shopId, String startTime, String endTime, int page, ShopBalanceView balanceView) {
        // The page size is fixed at BaseRequestApi.SIZE, so the caller steps pageNum to load more;
        // only the records list of the page wrapper reaches balanceList.
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopSettleOrderList"))
                .addParam("shopId", shopId)
                .addParam("startTime", startTime)
                .addParam("endTime", endTime)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ShopBalanceBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ShopBalanceBean>>> response) {
                        balanceView.balanceList(response.data.getRecords());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    public interface ShopBalanceView {

        void shopSet(ShopSetBean setBean);

        void balanceList(List<ShopBalanceBean> balanceBeans);
    }
}
