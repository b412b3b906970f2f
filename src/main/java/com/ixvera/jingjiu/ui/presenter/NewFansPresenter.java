/*
 * Loads pages of newly added fans and passes the records to a NewFansView. A rejected reply toasts
 * the server's msg, and a transport error toasts its message, so the user sees text for every
 * failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.FansBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class NewFansPresenter {
    /**
     * pageNum comes from the caller, and the page length is the shared BaseRequestApi.SIZE.
     */
    public void getNewFans(Activity activity, int page, NewFansView fansView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/dynamicNotice/getNewColFans"))
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<FansBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<FansBean>>> data) {
                        // Only a reply that passes isSucc delivers records. Any other reply shows
                        // data.msg instead.
                        if (data.isSucc()) fansView.fansList(data.data.records);
                        else ToastUtils.show(activity, data.msg);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface NewFansView {
        void fansList(List<FansBean> data);
    }
}
