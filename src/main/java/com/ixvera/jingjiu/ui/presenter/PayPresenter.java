/*
 * Starts payments and study-application submissions against the server and reports results through
 * PayView. pay and submitApply expect a PayBean back and pass it to payBean on success, while
 * balancePay only reports paySuccess or payFail. pay and balancePay identify the order either by
 * id or by order number, choosing the number only when the id is empty. In all three, a transport
 * failure shows a toast.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.MainRequestApi;
import com.ixvera.jingjiu.ui.mine.bean.PayBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 支付
 */
public class PayPresenter {

    /**
     * 支付
     *
     * @param activity  上下文
     * @param view      接口
     * @param orderId   订单id
     * @param payType   支付方式
     */
    public void pay(Activity activity, String orderCode, String orderId, String payType, PayView view){
        ProRequest.RequestBuilder builder = ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/order/pay/pay"));
        // When orderId is empty, orderCode is sent as orderNo; otherwise orderId is sent and
        // orderCode is dropped, so exactly one of the two keys is in the body.
        if(StringUtils.isEmpty(orderId)){
            builder.addParam("orderNo",orderCode);
        }else {
            builder.addParam("orderId",orderId);
        }
        builder.addParam("payType",payType) .build()
                .postBodyAsync(new ICallback<MyBaseResponse<PayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PayBean> data) {
                        // A refused reply calls nothing; the view gets a PayBean only when isSucc
                        // holds.
                        if (data.isSucc()){
                            view.payBean(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }



    /**
     * 支付
     *
     * @param activity  上下文
     * @param view      接口
     * @param mobile   手机号
     * @param realName   真实姓名
     * @param payType   支付方式
     */
    public void submitApply(Activity activity, String mobile, int payType, String studyId, String realName, String defaultPayPwd,PayView view){
        // Each field below is added only when it is present, so the body carries just the
        // non-empty values; for example, a blank realName leaves userName out entirely.
        ProRequest.RequestBuilder builder = ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/study/apply/submitApply"));
        //手机号
        if (!TextUtils.isEmpty(mobile)){
            builder.addParam("mobile",mobile);
        }
        //id
        if (!TextUtils.isEmpty(studyId)){
            builder.addParam("studyId",studyId);
        }
        //姓名
        if (!TextUtils.isEmpty(realName)){
            builder.addParam("userName",realName);
        }
        //支付方式
        if (payType != 0){
            // A payType of 0 counts as unset and is left out of the body.
            builder.addParam("payType",payType);
        }
        //密码
        if (!TextUtils.isEmpty(defaultPayPwd)){
            builder.addParam("password",defaultPayPwd);
        }
        builder.build()
                .postBodyAsync(new ICallback<MyBaseResponse<PayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PayBean> data) {
                        if (data.isSucc()){
                            view.payBean(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(activity,msg);
                    }
                });
    }

    /**
     * 余额支付接口
     * @param activity  上下文
     * @param orderNo  支付code
     * @param preId     支付的id
     * @param   view    接口
     */
    public void balancePay(Activity activity,String orderNo,String preId,String playType, String payPsd, PayView view){
        // The URL here is built by MainRequestApi.getUrl, rather than the BaseRequestApi.getUrl
        // used by the other calls.
        ProRequest.RequestBuilder builder = ProRequest.get(activity)
                .setUrl(MainRequestApi.getUrl("/api/v2/order/pay/balancePay"));
        // Same choice as in pay: preId is sent when it is non-empty, otherwise orderNo is sent.
        if(StringUtils.isEmpty(preId)){
            builder.addParam("orderNo",orderNo);
        }else {
            builder.addParam("orderId",preId);
        }
        builder.addParam("activityId",playType) ;
        builder.addParam("payPassWord",payPsd) ;
        builder.build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                // Unlike pay, a refused reply is reported as payFail rather than ignored, so once
                // the server answers the view hears the outcome either way.
                if (data.isSucc()){
                    view.paySuccess();
                }else {
                    //支付失败
                    view.payFail();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(activity,msg);
            }
        });
    }

    public interface PayView {
        void payBean(PayBean bean);
        void paySuccess();

        void payFail();
    }
}
