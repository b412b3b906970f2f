/*
 * Loads one page of subsidy order records, BaseRequestApi.SIZE per page, and passes the records to
 * SubsidyView.subsidyList.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.SubsidyRecordBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ResidueSubsidyPresenter {
    public interface SubsidyView{
        void subsidyList(List<SubsidyRecordBean> list);
    }

    /**
     * pageNo becomes pageNum. Only the records reach the view, without the total.
     */
    public void getSubsidyList(Activity activity, int pageNo, SubsidyView view){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/teamprom/getSubsidyOrderList"))
                .addParam("pageNum",pageNo)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<SubsidyRecordBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<SubsidyRecordBean>>> data) {
                        // A null reply and a reply without a body both stop here. Success status
                        // is not checked, so any reply that carries a page is shown.
                        if (data == null || data.data == null) {
                            return;
                        }
                        view.subsidyList(data.data.records);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }
}
