/*
 * Loads the points mall's two lists, each into its own PointsMallView method: the user's past
 * exchange orders and the pageable list of products bought with points. Both calls post
 * asynchronously and skip the view when the reply carries no page body. Only the product list
 * shows a toast on transport failure.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.points_mall.bean.PointsGoodsBean;
import com.ixvera.jingjiu.ui.points_mall.bean.ScoreOrderLastBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 文件描述：积分商城
 */
public class PointsMallPresenter {

    //兑换历史订单
    public void getExchange(Activity activity, PointsMallPresenter.PointsMallView view){
        // The history call always asks for the first page of 20 records, with pageNum sent as the
        // string "1", so this method never requests later pages.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/point/appUserHistoryList"))
                .addParam("pageNum","1")
                .addParam("pageSize",20)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<ScoreOrderLastBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<ScoreOrderLastBean>>> data) {
                        // Neither list call checks isSucc: a reply with a page body is delivered
                        // whatever its status, and one without it is dropped.
                        if (data.data == null) {
                            return;
                        }
                        view.getList(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    public void getScoreGoods(Activity activity,int pageNum,PointsMallView view){
        // pageNum lets the caller page through products, each page holding BaseRequestApi.SIZE
        // records.
        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/goods/goods/point/list"))
                .addParam("pageNum",pageNum)
                .addParam("pageSize", BaseRequestApi.SIZE)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<PointsGoodsBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<PointsGoodsBean>>> data) {
                        if (data.data == null) {
                            return;
                        }
                        view.getScoreGoodsSuccess(data.data.records);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }


    public interface PointsMallView {
        /**
         * 兑换历史订单
         */
        void getList(List<ScoreOrderLastBean> beanList);

        /**
         * 积分商品列表
         */
        void getScoreGoodsSuccess(List<PointsGoodsBean> beanList);

    }
}
