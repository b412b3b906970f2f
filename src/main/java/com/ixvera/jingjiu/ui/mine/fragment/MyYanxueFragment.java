/*
 * Shows a paged list fetched through YanxuePresenter for a type read from the fragment arguments,
 * with pull-to-refresh and load-more on the surrounding refresh layout. The presenter reports each
 * page back through yanxueList, which uses page and loadingMore to decide whether to replace the
 * rows and toggle the empty view or to append them. Tapping a row passes that row as JSON to a
 * detail activity.
 */
package com.ixvera.jingjiu.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.FragmentCouponBinding;
import com.ixvera.jingjiu.ui.mine.activity.MyYanxueDetailActivity;
import com.ixvera.jingjiu.ui.mine.adapter.YanxueAdapter;
import com.ixvera.jingjiu.ui.mine.bean.YanxueBean;
import com.ixvera.jingjiu.ui.presenter.YanxuePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Implements the presenter's view callback so each request passes this fragment and gets its rows
 * back through yanxueList.
 */
public class MyYanxueFragment extends BindingBaseFragment<FragmentCouponBinding> implements YanxuePresenter.YanxueView {
    private YanxuePresenter yanxuePresenter;
    private YanxueAdapter yanxueAdapter;
    /**
     * One-based number of the last page whose rows are shown.
     */
    private int page = 1;
    /**
     * True from a load-more request until its rows arrive.
     */
    private boolean loadingMore = false;
    /**
     * Sent with every request; it comes from the "type" argument, and a missing key leaves it
     * null.
     */
    private String type = "";

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    public void initView() {
        // Requires arguments to have been set when the fragment was created, since getArguments()
        // is dereferenced directly.
        type = getArguments().getString("type");
        yanxuePresenter = new YanxuePresenter();
        mBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        yanxueAdapter = new YanxueAdapter();
        mBinding.rvCoupon.setAdapter(yanxueAdapter);
        // The first request is sent before the listeners are attached; with page 1 and loadingMore
        // false, its result replaces the rows.
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fewer items than full pages so far means the last page was already loaded
                if (yanxueAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The next page is asked for, and page is advanced only when yanxueList gets
                    // its rows, so a failed request is asked for again by the next load-more.
                    loadingMore = true;
                    yanxuePresenter.getMyApplyList(mActivity, type, page + 1, MyYanxueFragment.this);
                    // Stops the load-more indicator right away rather than when the response
                    // arrives.
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 with no load-more pending makes yanxueList replace the rows
                // instead of appending to them.
                page = 1;
                loadingMore = false;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        yanxueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row is serialized to a JSON string under the key "JSON" for the
                // detail screen.
                bundle.putString("JSON", JSONUtils.toJsonStr(yanxueAdapter.getItem(position)));
                openActivity(MyYanxueDetailActivity.class, bundle);
            }
        });
    }

    public void getData() {
        yanxuePresenter.getMyApplyList(mActivity, type, page, this);
    }

    @Override
    public void yanxueList(List<YanxueBean> data) {
        // Only a first-page load that is not a load-more reaches this branch, so only it can show
        // or hide the empty view.
        if (page == 1 && !loadingMore) {
            if (data == null || data.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvCoupon.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvCoupon.setVisibility(View.VISIBLE);
            }
            // Replaces all rows, so a refresh drops any pages appended earlier.
            yanxueAdapter.setNewInstance(data);
        } else {
            loadingMore = false;
            // Advances page only here: from page 1, load-more asks for page 2, and when those rows
            // arrive page becomes 2.
            page++;
            yanxueAdapter.addData(data);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout supplies rvCoupon, srLayout and the noData view used above.
        return R.layout.fragment_coupon;
    }

}
