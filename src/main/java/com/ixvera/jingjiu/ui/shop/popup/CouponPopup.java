/*
 * Lists coupons supplied by the caller and reports the user's choice through CouponSelect as a
 * coupon id, with an empty string meaning the choice was cleared. Nothing is loaded here: the
 * list, the current coupon id and the callback all come from the constructor. initView then wires
 * the close button and the item taps.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupCouponBinding;
import com.ixvera.jingjiu.ui.mine.adapter.CouponSubmitOrderAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CouponPopup extends BindingBasePopup<PopupCouponBinding> {
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which may be
     * null.
     */
    private List<CouponBean> couponList = new ArrayList<>();
    private CouponSubmitOrderAdapter couponAdapter;
    private CouponSelect couponSelect;
    private String couponId;

    @Override
    protected int getLayoutId() {
        return R.layout.popup_coupon;
    }

    public CouponPopup(Activity context, int type, List<CouponBean> couponBeans, String couponId, CouponSelect couponSelect) {
        super(context, type);
        this.couponList = couponBeans;
        this.couponSelect = couponSelect;
        this.couponId = couponId;
        initView();
    }

    public void initView() {
        mBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        couponAdapter = new CouponSubmitOrderAdapter();
        mBinding.rvCoupon.setAdapter(couponAdapter);
        // A null or empty list shows the empty-state layout instead of the RecyclerView; the
        // adapter still receives the same list below.
        if (couponList == null || couponList.size() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.rvCoupon.setVisibility(View.GONE);
        } else {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvCoupon.setVisibility(View.VISIBLE);
        }
        couponAdapter.setNewInstance(couponList);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // An item whose getIsClecked is "1" only acts when it is the current coupon. A "1"
                // item with any other id does nothing, and the popup stays open.
                if ("1".equals(couponAdapter.getItem(position).getIsClecked())) {
                    // clicking the currently chosen coupon clears the choice
                    if(couponAdapter.getItem(position).getId().equals(couponId)){
                        couponSelect.itemSelect("");
                        dismiss();
                    }

                } else {
                    // Any other item becomes the new choice and is reported by its id.
                    couponSelect.itemSelect(couponAdapter.getItem(position).getId());
                    dismiss();
                }

            }
        });
    }

    /**
     * Receives either a coupon id or "" when the current coupon was tapped again.
     */
    public interface CouponSelect {
        void itemSelect(String couponId);
    }
}
