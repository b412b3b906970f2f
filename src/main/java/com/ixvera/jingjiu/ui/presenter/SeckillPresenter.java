/*
 * Drives a seckill listing with three requests: the time slots, a page of items for one slot, and
 * a remind request for one item. getSeckillList needs a time id supplied by the caller. Each
 * result reaches its own SeckillView method, and only on a success response. Failures are dropped
 * without a message.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.shop.bean.LimitBean;
import com.ixvera.jingjiu.ui.shop.bean.TimeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class SeckillPresenter {
    /**
     * Sends no parameters and does no paging. The slot list arrives as one plain list.
     */
    public void getSeckillTime(Activity activity, SeckillView seckillView) {

        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/seckillTime/list"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<TimeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<TimeBean>> data) {
                        if (data.isSucc()) {
                            seckillView.timeList(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * Items come one page of BaseRequestApi.SIZE at a time for the given slot. The slot id goes
     * under the key scekillTimeId, and only the page's records are forwarded to limitList.
     */
    public void getSeckillList(Activity activity, int pageNum, String seckillTimeId, SeckillView seckillView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/seckill/queryseckillList"))
                .addParam("pageNum", pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .addParam("scekillTimeId", seckillTimeId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<LimitBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<LimitBean>>> data) {
                        if (data.isSucc()) {
                            seckillView.limitList(data.data.records);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * seckillId is sent as scekillAcId, the key SeckillDetailPresenter also uses for an activity
     * id. success() carries no data, so the view has to know which item it asked for.
     */
    public void remind(Activity activity, String seckillId, SeckillView seckillView) {
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/seckill/remind"))
                .addParam("scekillAcId", seckillId)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            seckillView.success();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public interface SeckillView {
        void timeList(List<TimeBean> bean);

        void limitList(List<LimitBean> bean);

        void success();
    }
}
