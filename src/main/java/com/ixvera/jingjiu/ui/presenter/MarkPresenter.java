/*
 * Manages the user's browsing footprint. It loads a page of viewed goods within a time window and
 * deletes chosen entries by id. Both calls share a MarkView: getMark feeds footList and deleteMark
 * signals success. Nothing here updates an already loaded list after a delete. Every rejected
 * response and every transport failure is shown as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.FootTimeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MarkPresenter {

    /**
     * startTime and endTime are sent as createBeginTime and createEndTime to bound the window, and
     * their format is passed through unchanged.
     */
    public void getMark(Activity activity, int page, String startTime, String endTime, MarkView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/browse/listByTime"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("createBeginTime", startTime)
                .addParam("createEndTime", endTime)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FootTimeBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FootTimeBean>>> data) {
                        if (data.isSucc()) {
                            view.footList(data.data.records);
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
     * The whole idList goes as one parameter, so several entries are deleted in a single request
     * and success is reported once for the whole batch.
     */
    public void deleteMark(Activity activity, List<String> idList, MarkView view) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/browse/delete"))
                .addParam("idList", idList)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // success() carries no data, so the view cannot tell from it which ids
                        // were removed.
                        if (data.isSucc()) {
                            view.success();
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

    public interface MarkView {
        void footList(List<FootTimeBean> list);

        void success();
    }
}
