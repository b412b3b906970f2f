/*
 * Loads one page of the user's group orders filtered by status and hands the records to a
 * GroupOrderView. Server and transport messages are shown as toasts instead.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.CollateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class GroupOrderPresenter {
    /**
     * status and pageNum are sent as given; pageSize is fixed at BaseRequestApi.SIZE.
     */
    public void getGroup(Activity mActivity, String status, int pageNum, GroupOrderView groupOrderView) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/grouporder/myGroupOrder"))
                .addParam("status", status)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CollateBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<CollateBean>>> data) {
                        // Only a reply for which isSucc is true reaches the view, carrying the
                        // page's records; any other reply shows its msg.
                        if (data.isSucc()) {
                            groupOrderView.group(data.data.records);
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    // Request failures show msg and never reach the view.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * group receives the records of one page of orders.
     */
    public interface GroupOrderView {
        public void group(List<CollateBean> list);
    }
}
