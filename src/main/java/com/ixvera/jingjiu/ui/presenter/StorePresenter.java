/*
 * Loads a shop's detail for a given id, adding the user's coordinates when any are known, and
 * passes the result to a StoreView. Coordinates come from AccountManger. A selected location takes
 * priority, and the located one is used only when no selection is stored.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.ui.shop.bean.StoreBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public class StorePresenter {

    public void getStore(Activity activity, String id, StoreView view) {
        Map<String,Object>map=new HashMap<>();
        map.put("id",id);
        // Latitude and longitude are resolved separately, each falling back from the selected
        // value to the located one, and a key whose value stays empty is omitted. For example, a
        // selected latitude with no selected longitude sends the selected latitude and the located
        // longitude.
        String latitude = AccountManger.getInstance().getSelectLatitude();
        if (TextUtils.isEmpty(latitude)) {
            latitude = AccountManger.getInstance().getLocationLatitude();
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        String longitude = AccountManger.getInstance().getSelectLongitude();
        if (TextUtils.isEmpty(longitude)) {
            longitude = AccountManger.getInstance().getLocationLongitude();
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/shop/shop/detail"))
                .addParams(map)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<StoreBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<StoreBean> data) {
                        // data.data goes to storeDetail as received, while a transport failure
                        // shows its error text as a toast.
                        view.storeDetail(data.data);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }

    public interface StoreView {
        void storeDetail(StoreBean data);
    }
}
