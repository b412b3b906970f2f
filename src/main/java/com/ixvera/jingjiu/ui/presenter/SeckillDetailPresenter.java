/*
 * Fetches the goods detail of one seckill activity by id and gives it to the view when the
 * response reports success. A failed request shows its message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDetailBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class SeckillDetailPresenter {
    /**
     * The parameter key is spelled scekillAcId, the same key the remind call in SeckillPresenter
     * uses. The key sent is this string, not the Java name. A response whose isSucc() is false
     * shows no toast.
     */
    public void getSeckillDetail(Activity activity, String seckillAcId, SeckillView seckillView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/seckill/queryGoodsDetailById"))
                .addParam("scekillAcId", seckillAcId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GoodsDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailBean> data) {
                        if (data.isSucc()) {
                            seckillView.detailBean(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);

                    }
                });
    }

    public interface SeckillView {
        void detailBean(GoodsDetailBean bean);
    }
}
