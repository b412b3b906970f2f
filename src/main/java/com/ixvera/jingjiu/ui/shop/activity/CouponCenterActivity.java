/*
 * Lists platform coupons and lets the user claim one. CouponPresenter.platFormCoupon loads the
 * list and answers through couponList, which shows either the RecyclerView or the empty
 * placeholder. Pull-to-refresh repeats the same load. Tapping a row's tv_type view either toasts
 * that the coupon is already claimed (state "1") or calls receiveCoupon, whose success marks
 * matching rows as claimed in the adapter's own data.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCouponCenterBinding;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.ixvera.jingjiu.ui.presenter.CouponPresenter;
import com.ixvera.jingjiu.ui.shop.adapter.CouponCenterAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CouponCenterActivity extends BindingBaseActivity<ActivityCouponCenterBinding> implements CouponPresenter.CouponView {

    private CouponPresenter couponPresenter;
    private CouponCenterAdapter couponCenterAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("领券中心");
        initStatusBar(false);
        couponPresenter = new CouponPresenter();

        mBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        couponCenterAdapter = new CouponCenterAdapter();
        mBinding.rvCoupon.setAdapter(couponCenterAdapter);

        mBinding.srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // The refresh indicator closes right after the request is issued, not when
                // couponList is called back.
                mBinding.srLayout.finishRefresh();
            }
        });

        // Initial load; pull-to-refresh reuses the same call.
        getData();

        couponCenterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tv_type child of a row reacts to clicks.
                if (view.getId() == R.id.tv_type) {
                    CouponBean couponBean = couponCenterAdapter.getItem(position);
                    // equals is called on the literal, so a null state counts as unclaimed and
                    // goes to the claim branch.
                    if ("1".equals(couponBean.getState())) {
                        toast("已领取");
                    } else {
                        // Remembers the clicked row.
                        tag = position;
                        receiveCoupon(couponCenterAdapter.getItem(position).getId());
                    }
                }
            }
        });
    }

    /**
     * Results come back through couponList because this activity is passed as the CouponView.
     */
    public void getData() {
        couponPresenter.platFormCoupon(mActivity, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void couponList(List<CouponBean> couponList) {
        // A null or empty list hides the RecyclerView and shows the noData layout, leaving the
        // adapter's previous items in place; otherwise the new list replaces the adapter's data.
        if (couponList == null || couponList.size() == 0) {
            mBinding.rvCoupon.setVisibility(View.GONE);
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvCoupon.setVisibility(View.VISIBLE);
            mBinding.noData.linNothing.setVisibility(View.GONE);
            couponCenterAdapter.setNewInstance(couponList);
        }
    }

    /**
     * Starts at -1 before any row has been tapped for claiming.
     */
    private int tag = -1;

    /**
     * Posts the coupon id to the claim endpoint; the callback captures couponId, so the response
     * is matched to rows by id rather than by position.
     */
    public void receiveCoupon(String couponId) {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/coupon/coupon/receive/addCouponsById"))
                .addParam("id", couponId)
                .build().postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        // Finds the row whose id matches the claimed coupon when the response
                        // arrives and sets its state to "1" locally, so the list shows the claim
                        // without reloading.
                        List<CouponBean> items = couponCenterAdapter.getData();
                        // Every row carrying that id is updated, e.g. id "7" at rows 2 and 5
                        // refreshes both, and TextUtils.equals treats two nulls as equal.
                        for (int i = 0; i < items.size(); i++) {
                            if (TextUtils.equals(couponId, items.get(i).getId())) {
                                items.get(i).setState("1");
                                couponCenterAdapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The server message is shown as is, and the row keeps its old state so
                        // the user can tap it again.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
