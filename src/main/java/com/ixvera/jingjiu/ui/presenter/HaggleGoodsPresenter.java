/*
 * Loads the goods detail for one haggle activity, given its acId, and passes it to a
 * HaggleGoodsView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class HaggleGoodsPresenter {
    public void getDetail(Activity mActivity, String acId, HaggleGoodsView haggleDetailView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/queryGoodsDetailById"))
                .addParam("acId", acId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailBean> data) {
                        // The view is called only when isSucc is true; an unsuccessful reply shows
                        // nothing.
                        if (data.isSucc()) {
                            haggleDetailView.getDetail(data.data);
                        }
                    }

                    // Request failures show msg as a toast, unlike unsuccessful replies, which
                    // produce no message.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    public interface HaggleGoodsView {
        public void getDetail(GoodsDetailBean bean);
    }
}
