/*
 * Fetches one page of presale listings, BaseRequestApi.SIZE items per page. When the reply reports
 * success, it hands the page records to PresaleView.getList. A transport error is shown as a
 * toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.PresaleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class PresalePresenter {

    public interface PresaleView{
        void getList(List<PresaleBean> list);
    }

    /**
     * pageNo is sent as pageNum. The callback receives only the records, so the caller never sees
     * a total and has to judge the last page from what it gets back.
     */
    public void getPresale(Activity activity, int pageNo, PresaleView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/presale/queryList"))
                .addParam("pageNum", pageNo)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<PresaleBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<PresaleBean>>> data) {
                        if(data.isSucc()){
                            // Only the records list is forwarded. The page object's total is
                            // dropped here.
                            view.getList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {
                        ToastUtils.show(activity,error);
                    }
                });
    }
}
