/*
 * Queries one page of account bill entries for a bill type, optionally narrowed by start date, end
 * date and fund type, and hands the records to a BalanceView. Only a successful response reaches
 * the view. Unsuccessful responses and request failures produce no toast and no call to the view.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.BalanceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalancePresenter {
    public void getBalance(final Activity activity, String billType,final int pageNum, String startDate, String endDate,
                           String fundType, final BalanceView view) {
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",BaseRequestApi.SIZE);
        map.put("billType",billType);
        // The date and fund filters are added only when they are not empty, so passing null or ""
        // queries without that limit. The dates are sent as startTime and endTime, and billType is
        // always sent, even when empty.
        if (!TextUtils.isEmpty(startDate)){
            map.put("startTime",startDate);
        }
        if (!TextUtils.isEmpty(endDate)){
            map.put("endTime",endDate);
        }
        if (!TextUtils.isEmpty(fundType)){
            map.put("fundType",fundType);
        }
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/accountBill/queryAccountBill")).addParams(map)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<BalanceBean>>>>() {
        @Override
        public void onSuccess(MyBaseResponse<BasePageBean<List<BalanceBean>>> data) {
            if (data.isSucc()){
                view.balanceList(data.data.records);
            }
        }

        @Override
        public void onFail(String code, String msg) {

        }
    });
    }
    public interface BalanceView{
        void balanceList(List<BalanceBean>balanceBean);
    }
}
