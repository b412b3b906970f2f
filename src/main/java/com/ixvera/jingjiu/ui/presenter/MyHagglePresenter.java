/*
 * Loads pages of the user's own orders from the zero-money goods endpoint, filtered by a
 * completion flag, and delivers the records to a MyHaggleView. Every outcome other than success is
 * reported to the user as a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.MyHaggleBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class MyHagglePresenter {
    /**
     * whether is sent as the "whetherComplete" string without checks, so the caller decides which
     * orders are listed. pageNum and pageSize follow the usual paging pattern.
     */
    public void getHaggle(Activity activity, String whether, int page, MyHaggleView haggleView) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v1/zeroMoneyGetGoods/myOrderList"))
                .addParam("whetherComplete", whether)
                .addParam("pageNum", page)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<MyHaggleBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<MyHaggleBean>>> data) {
                        // If isSucc passes, the records go to the view. Otherwise the server's msg
                        // is toasted, so both a rejected reply and a transport failure end in a
                        // toast.
                        if (data.isSucc()) haggleView.haggleList(data.data.records);
                        else ToastUtils.show(activity, data.msg);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    public interface MyHaggleView {
        void haggleList(List<MyHaggleBean> data);
    }
}
