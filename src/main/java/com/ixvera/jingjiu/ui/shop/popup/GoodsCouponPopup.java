/*
 * A bottom popup lists the coupons it was given and lets the user claim the ones not yet claimed.
 * Tapping a row's tv_type view on a row whose state is 0 sends a claim request with that coupon's
 * id. On success the matching list entry is set to state 1, its row is redrawn and CouponClick
 * receives that row's index. The shared tag field links the tap handler to the asynchronous
 * response.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopGoodsCouponBinding;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsCouponAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDiscountBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCouponPopup extends BindingBasePopup<PopGoodsCouponBinding> {
    private GoodsCouponAdapter goodsCouponAdapter;
    private List<GoodsDiscountBean> goodsDiscountList = new ArrayList<>();
    /**
     * Holds the position of the most recent tv_type tap. The success callback uses it only when no
     * list entry's id matches the claimed id.
     */
    private int tag=0;
    /**
     * Receives the index of each successfully claimed coupon.
     */
    private CouponClick couponClick;

    public GoodsCouponPopup(Activity activity, int type,List<GoodsDiscountBean> goodsDiscountList,CouponClick couponClick) {
        super(activity,type);
        this.goodsDiscountList=goodsDiscountList;
        this.couponClick=couponClick;
        initView();
    }

    public void initView() {
        mBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsCouponAdapter = new GoodsCouponAdapter();
        mBinding.rvCoupon.setAdapter(goodsCouponAdapter);
        // The adapter shows the list passed to the constructor. The success handler reads and
        // changes goodsDiscountList by index.
        goodsCouponAdapter.setNewInstance(goodsDiscountList);
        //领取优惠券
        goodsCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(view.getId()==R.id.tv_type){
                    // Only the latest tapped position is kept. onSuccess updates the row whose
                    // coupon id was claimed.
                    tag=position;
                    // Only rows in state 0 start a request. Taps on rows in any other state still
                    // update tag but do nothing else.
                    if(goodsCouponAdapter.getItem(position).getState()==0){
                        receiveCoupon(goodsCouponAdapter.getItem(position).getId());
                    }
                }
            }
        });
        mBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close icon and this view both dismiss the popup, with no callback.
        mBinding.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dismiss();
            }
        });

    }

    //领取优惠券
    public void receiveCoupon(String id) {
        // POSTs the coupon id as the "id" parameter. No local state changes until the response
        // arrives.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/coupon/coupon/receive/addCouponsById"))
                .addParam("id", id)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse data) {
                // Looks the id up again rather than trusting tag, because a second tap can
                // overwrite tag before this response returns. For example, if row 2 is claimed and
                // row 4 is tapped meanwhile, the id search still picks row 2.
                int index = tag;
                for (int i = 0; i < goodsDiscountList.size(); i++) {
                    if (TextUtils.equals(id, goodsDiscountList.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
                // State 1 marks the coupon as claimed, so the state-0 check stops further requests
                // for that row.
                goodsDiscountList.get(index).setState(1);
                goodsCouponAdapter.notifyItemChanged(index);
                couponClick.clickItem(index);
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_coupon;
    }
    //点击领取优惠券
    public interface CouponClick{
        /**
         * The int is a position in the popup's list, not a coupon id.
         */
        void clickItem(int tag);
    }
}
