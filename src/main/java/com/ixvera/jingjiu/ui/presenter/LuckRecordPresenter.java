/*
 * Handles the user's raffle prize records. It pages through prizes of a given type and, for a
 * chosen record, submits a delivery address to claim it. The order of use is getRecorder to list
 * prizes, then apply with one record's id and an address id obtained elsewhere. Both requests show
 * a toast for a rejected response and for a transport failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.RaffleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class LuckRecordPresenter {

    /**
     * type is sent as prizeType to filter the list. page and BaseRequestApi.SIZE provide paging,
     * with the caller advancing page.
     */
    public void getRecorder(Activity activity, String type, int page, LuckRecordView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/luckrecord/list"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("prizeType", type)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<RaffleBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<RaffleBean>>> data) {
                        if (data.isSucc()) {
                            view.raffleList(data.data.records);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Links a prize record to a saved address by id. applySuccess fires only after the server
     * accepts the pair.
     */
    public void apply(Activity activity, String recordId, String addressId, LuckRecordView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/luckaddr/add"))
                .addParam("recordId", recordId)
                .addParam("addressId", addressId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            view.applySuccess();
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String error_code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface LuckRecordView {
        void raffleList(List<RaffleBean> list);

        void applySuccess();
    }
}
