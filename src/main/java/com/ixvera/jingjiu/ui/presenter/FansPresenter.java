/*
 * Loads one page of the current user's fans and hands the UsedUserBean records to a FansView, or
 * shows the server or network message as a toast otherwise.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class FansPresenter {
    /**
     * Only pageNum is sent. No pageSize is added here, so the client does not set the page length.
     */
    public void getFans(Activity activity, int pageNum, FansView fansView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/usercollect/myFans"))
                .addParam("pageNum", pageNum)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<UsedUserBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<UsedUserBean>>> data) {
                        // A response flagged unsuccessful shows its own msg, while a transport
                        // failure shows the message passed to onFail. In both cases fansList is
                        // not called for that page.
                        if (data.isSucc()) {
                            fansView.fansList(data.data.records);
                        } else {
                            ToastUtils.show(activity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface FansView {
        void fansList(List<UsedUserBean> list);
    }
}
