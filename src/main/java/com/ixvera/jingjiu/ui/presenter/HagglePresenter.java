/*
 * Loads one page of the haggle activity list and hands the records to a HaggleView.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.HaggleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class HagglePresenter {
    /**
     * pageNum is sent as given, and the page size is fixed at BaseRequestApi.SIZE.
     */
    public void getHaggle(Activity mActivity, int pageNum, HaggleView haggleView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/newList"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<HaggleBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<HaggleBean>>> data) {
                        // Only a reply with isSucc true passes its records on. Unsuccessful
                        // replies show nothing, while request failures show msg.
                        if (data.isSucc()){
                            haggleView.haggleList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    public interface HaggleView {
        public void haggleList(List<HaggleBean> list);
    }
}
