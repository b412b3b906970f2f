/*
 * Fetches one page of presale entries filtered by order status and hands the records to an
 * AdvanceView. getAdvance builds the request from the order status, the page number and the shared
 * page size in BaseRequestApi. Its callback passes the record list to the view when the response
 * reports success, and otherwise shows the server message or the failure message as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.AdvanceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class AdvancePresenter {
    /**
     * pageNum is sent unchanged and each call asks for a single page, so the caller decides which
     * page comes next by the number it passes.
     */
    public void  getAdvance(final Activity activity,String orderStatus,int pageNum,final AdvanceView view) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/presale/list"))
                .addParam("orderStatus",orderStatus)
                .addParam("pageNum",pageNum)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<AdvanceBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<AdvanceBean>>> data) {
                        // When the response is flagged unsuccessful, the view is not called and
                        // only the server message is shown.
                        if (data.isSucc()){
                            view.advanceList(data.data.records);
                        }else {
                            ToastUtils.show(activity,data.msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });

    }
    public interface AdvanceView{
        void advanceList(List<AdvanceBean> advanceBean);
    }
}
