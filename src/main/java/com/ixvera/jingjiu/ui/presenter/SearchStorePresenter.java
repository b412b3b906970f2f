/*
 * Builds a store search request from the caller's keyword, category and page, plus coordinates
 * taken from AccountManger, then posts it to the shop page endpoint. Parameters go into a map
 * first, so optional ones can be left out. Records from a successful response reach the view. An
 * unsuccessful response shows its msg as a toast, and so does a failed request.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.ui.main.bean.ShopBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStorePresenter {

    /**
     * Same shop page endpoint as SearchShopPresenter, but with type "1" and settleType "2", and
     * the shops of one category when categoryId is given. The page's records reach the view.
     */
    public void getStore(Activity activity, String title, String categoryId, int pageNum, SearchShopView searchActView) {
        // The map is filled before the builder runs, so only non-empty optional values get added.
        // type and settleType are strings here.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("pageSize", BaseRequestApi.SIZE);
        params.put("pageNum", pageNum);
        params.put("settleType", "2");
        // Each coordinate prefers the value the user selected and falls back to the device
        // location. For example, an empty selected latitude and a location latitude of "31.2" send
        // latitude "31.2". If both are empty, latitude is left out.
        String latitude = AccountManger.getInstance().getSelectLatitude();
        if (TextUtils.isEmpty(latitude)) {
            latitude = AccountManger.getInstance().getLocationLatitude();
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }
        // Longitude is resolved on its own, so a selected latitude can go out paired with a
        // location longitude.
        String longitude = AccountManger.getInstance().getSelectLongitude();
        if (TextUtils.isEmpty(longitude)) {
            longitude = AccountManger.getInstance().getLocationLongitude();
        }
        if (!TextUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        }
        // An empty or null keyword or category is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(title)) {
            params.put("shopKeywords", title);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/page"))
                .addParams(params)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ShopBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ShopBean>>> data) {
                        if (data.isSucc()) {
                            searchActView.getList(data.data.records);
                        }else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });

    }

    public interface SearchShopView {
        void getList(List<ShopBean> list);
    }
}
