/*
 * Loads coupon lists from two paged endpoints and passes the records of the returned page to a
 * CouponView. getCouponList asks for the user's coupons filtered by state at a caller-chosen page.
 * platFormCoupon asks for the first page of platform coupon types. Both send BaseRequestApi.SIZE
 * as the page size and share the single couponList callback.
 */
package com.ixvera.jingjiu.ui.presenter;

import android.app.Activity;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class CouponPresenter {

    /**
     * 获取优惠券
     */
    public void getCouponList(Activity activity,String state,int page,CouponView couponView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/coupon/coupon/receive/page"))
                .addParam("state",state)
                .addParam("pageNum",page)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CouponBean>>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BasePageBean<List<CouponBean>>> result) {
                        // A missing data body returns early, and the view gets no call for that
                        // page.
                        if (result.data == null) {
                            return;
                        }
                        couponView.couponList(result.data.getRecords());
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    /**
     * 获取平台优惠券
     */
    public void platFormCoupon(Activity activity,CouponView couponView){
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("/api/v2/coupon/coupon/type/page"))
                .addParam("pageNum",1)
                .addParam("pageSize",BaseRequestApi.SIZE)
                .build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CouponBean>>>>() {
             @Override
             public void onSuccess(MyBaseResponse<BasePageBean<List<CouponBean>>> result) {
                 couponView.couponList(result.getData().getRecords());
             }

             @Override
             public void onFail(String code, String msg) {

             }
         });
    }

    public interface CouponView{
        void couponList(List<CouponBean> beans);
    }
}
