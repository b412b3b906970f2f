/*
 * Searches shops by keyword, one page at a time, and passes the records to the view. settleType is
 * sent as the number 1. A failed request or an unsuccessful response leaves the view uncalled and
 * shows no message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class SearchShopPresenter {

    /**
     * title is passed to addParam as shopKeywords with no empty check, unlike
     * SearchStorePresenter, which leaves out an empty keyword.
     */
    public void getShop(Activity activity, String title, int pageNum, SearchShopView searchActView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/page"))
                .addParam("shopKeywords", title)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("settleType", 1)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ShopBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ShopBean>>> data) {
                        if (data.isSucc()) {
                            // Only the page's records reach the view.
                            searchActView.getList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });

    }

    public interface SearchShopView {
        void getList(List<ShopBean> bean);
    }
}
