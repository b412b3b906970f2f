/*
 * Fetches paged account bill entries filtered by fixed fund-type and bill-type codes, and hands
 * them to a FreezingView as FreezingBean records.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.FreezingBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class FreezingPresenter {

    /**
     * Only pageNum varies between calls. The page size comes from BaseRequestApi.SIZE and both
     * type filters are fixed string codes, so every page is drawn from the same filtered set.
     */
    public void getFreeze(Activity activity, int pageNum, FreezingView freezingView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/accountBill/queryAccountBill"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("fundType", "40")//资金类型：冻结
                .addParam("billType", "0")// 账单流水类型：全部
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FreezingBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FreezingBean>>> data) {
                        // A missing response or page object is dropped without calling the view,
                        // and onFail is empty, so the view is only ever called with a page's
                        // records.
                        if (data != null && data.data != null) {
                            freezingView.freezeList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface FreezingView {
        void freezeList(List<FreezingBean> list);
    }
}
