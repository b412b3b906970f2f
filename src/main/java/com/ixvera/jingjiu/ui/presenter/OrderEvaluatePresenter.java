/*
 * Submits product reviews for an order to the sell-order evaluate endpoint. Both submitEvaluate
 * overloads build the same body: a list under orderGoodsList whose maps each carry orderGoodsId,
 * image, content, isAnonymous and evaluateScores. One overload builds an entry per OrderGoodsBean,
 * the other a single entry from plain arguments. Success goes to OrderEvaluateView, and transport
 * failures show a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderEvaluatePresenter {


    /**
     * 多个商品评价
     *
     * @param activity 上下文
     * @param mDatas 集合
     * @param view      接口
     */
    public void submitEvaluate(Activity activity, List<OrderGoodsBean> mDatas, OrderEvaluateView view){
        ProRequest.RequestBuilder builder = ProRequest.get(activity) .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/evaluate"));
        List orderGoodsList = new ArrayList();
        // Each bean becomes one map, kept in order, so three goods give a three-entry list sent in
        // one request; an empty mDatas still sends the request with an empty list.
        for (int i = 0; i < mDatas.size(); i++) {
            HashMap orderParams = new HashMap();
            orderParams.put("orderGoodsId",mDatas.get(i).getOrderItemId());
            orderParams.put("image",mDatas.get(i).getUploadImg());
            orderParams.put("content",mDatas.get(i).getComment());
            orderParams.put("isAnonymous",mDatas.get(i).getAnonymous());
            // evaluateScores takes getStar1's value. These five keys must match the ones the
            // single-item overload uses, since both post to the same endpoint.
            orderParams.put("evaluateScores",mDatas.get(i).getStar1());
            orderGoodsList.add(orderParams);
        }
        // The whole list goes under one key, so the server receives every review in a single body.
        builder.addParam("orderGoodsList",orderGoodsList);
        builder.build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                if (data.isSucc()){
                    view.evaluateSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }

    /**
     * 单个订单评价
     *
     * @param activity 上下文
     * @param isAnonymous 是否匿名
     * @param evaluateScores 评分
     * @param view      接口
     */
    public void submitEvaluate(Activity activity, String id, String imgUrl, String content,
                               int isAnonymous, int evaluateScores, OrderEvaluateView view){
        // Wraps a single review in a one-element list, so the body has the same shape as the
        // multi-item overload's.
        ProRequest.RequestBuilder builder = ProRequest.get(activity) .setUrl(BaseRequestApi.getUrl("/api/v2/order/sell/evaluate"));
        List orderGoodsList = new ArrayList();
        HashMap orderParams = new HashMap();
        orderParams.put("orderGoodsId",id);
        orderParams.put("image",imgUrl);
        orderParams.put("content",content);
        orderParams.put("isAnonymous",isAnonymous);
        orderParams.put("evaluateScores",evaluateScores);
        orderGoodsList.add(orderParams);
        builder.addParam("orderGoodsList",orderGoodsList);
        builder.build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                // A reply that fails isSucc calls nothing and shows nothing; only onFail shows a
                // toast.
                if (data.isSucc()){
                    view.evaluateSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }

    public interface OrderEvaluateView{
        /**
         * 评论成功
         */
        void evaluateSuccess();
    }
}
