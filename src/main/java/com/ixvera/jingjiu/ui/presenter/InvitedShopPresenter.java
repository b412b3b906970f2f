/*
 * Loads one page of the shop invitation list from the server and hands its records to an
 * InvitedShopView. Transport failures are shown to the user as a toast on the given activity. The
 * presenter holds no state, so each call stands alone and the caller keeps the page counter.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.store_manage.bean.InvitedShopBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class InvitedShopPresenter {

    /**
     * page is sent as pageNum with the shared BaseRequestApi.SIZE as pageSize, so the caller must
     * advance page itself before loading the next page.
     */
    public void getList(Activity activity, int page, InvitedShopView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/shop/queryShopInviteList"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<InvitedShopBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<InvitedShopBean>>> data) {
                        // When the response carries no payload the view is not called at all,
                        // rather than being given an empty list.
                        if (data.data != null) {
                            view.invitedList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface InvitedShopView{
        void invitedList(List<InvitedShopBean> list);
    }
}
