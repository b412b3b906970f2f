/*
 * Loads the brands for a category and passes the returned list to a BrandsView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.BrandBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class BrandsPresenter {
    public void getBrands(Activity activity, String categoryId, final BrandsView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/goods/brand/list"))
                .addParam("categoryId",categoryId)

                .build().postBodyAsync(new ICallback<MyBaseResponse<List<BrandBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<BrandBean>> data) {
                // The list goes to the view without a check of the success flag, so an
                // unsuccessful response still calls brandList with whatever data the response
                // holds.
                view.brandList(data.data);
            }

            // Request failures are dropped: nothing is shown and the view is not called.
            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    public interface BrandsView{
        void brandList(List<BrandBean> brandBeans);
    }
}
