/*
 * Lists the user's coupons of the kind given by the "type" argument, with pull-to-refresh and
 * page-by-page loading. initView builds the list and sends the first CouponPresenter request.
 * couponList() is the callback: it replaces rows for page 1 and appends them for later pages. It
 * relies on the page field that the refresh listener sets before each request.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentCouponBinding;
import com.ixvera.jingjiu.ui.mine.adapter.CouponAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.ixvera.jingjiu.ui.presenter.CouponPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponFragment extends BindingBaseFragment<FragmentCouponBinding> implements CouponPresenter.CouponView {
    private String type = "";
    private CouponAdapter couponAdapter;
    private CouponPresenter couponPresenter;
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        // getArguments() must be non-null; type is sent with every request.
        type = getArguments().getString("type");
        couponPresenter = new CouponPresenter();
        mBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        couponAdapter = new CouponAdapter();
        // The adapter type is fixed to "2", whatever type this fragment lists.
        couponAdapter.setType("2");
        mBinding.rvCoupon.setAdapter(couponAdapter);
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page ends paging: with a SIZE of 20 and 35 rows at page 2, 35 < 40,
                // so no further request is made.
                if (couponAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // page is advanced before getData so that the request asks for the next page.
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so that couponList() replaces the rows instead of appending.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    public void getData() {
        couponPresenter.getCouponList(mActivity, type, page, this);
    }

    @Override
    public void couponList(List<CouponBean> list) {
        // Only the reply to page 1 chooses between the empty placeholder and the list, then
        // replaces the adapter's rows.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvCoupon.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvCoupon.setVisibility(View.VISIBLE);
            }
            couponAdapter.setNewInstance(list);
        } else {
            couponAdapter.addData(list);
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
