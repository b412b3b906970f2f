/*
 * Shows the user's subsidy totals and a paged record list, with links to the agent task area, the
 * remaining-subsidy screen and the points exchange. Each onResume fetches the wallet totals
 * through WalletPresenter, which arrive in getAssets. It also reloads page 1 of the records
 * through IntegralPresenter, which arrive in balanceList. The exchange button depends on the
 * totals having arrived, because it forwards score and remaining subsidy from assetsBean.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivitySubsidyBinding;
import com.ixvera.jingjiu.ui.mine.adapter.SubsidyRecordAdapter;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.IntegralBean;
import com.ixvera.jingjiu.ui.presenter.IntegralPresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.ixvera.jingjiu.ui.shop.activity.TaskActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubsidyActivity extends BindingBaseActivity<ActivitySubsidyBinding> implements View.OnClickListener, WalletPresenter.WalletView, IntegralPresenter.IntegralView{
    private SubsidyRecordAdapter subsidyRecordAdapter;
    private IntegralPresenter integralPresenter;
    private WalletPresenter walletPresenter;
    private AssetsBean assetsBean;
    /**
     * 1-based record page shared by getData, the refresh and load-more handlers, onResume and
     * balanceList.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的余额");
        bundle = new Bundle();
        mBinding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeTitle.ivRight.setImageDrawable(getDrawable(R.mipmap.ic_agent));
        mBinding.includeTitle.ivRight.setOnClickListener(this);
        mBinding.linResidue.setOnClickListener(this);
        mBinding.tvExchange.setOnClickListener(this);
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        subsidyRecordAdapter = new SubsidyRecordAdapter();
        mBinding.rvRecord.setAdapter(subsidyRecordAdapter);
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list holding fewer than page × SIZE items means the last page was short, so
                // load-more stops with no more data. For example, on page 3 fewer than 3 × SIZE
                // items stops it.
                if (subsidyRecordAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                getData();
                mBinding.srLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        // Only the presenter is created here. The first record request happens in onResume, which
        // calls getData and so needs this presenter to exist already.
        integralPresenter = new IntegralPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subsidy;
    }

    public void getData() {
        // Every request passes page and the fixed type "90", with the three other filters left
        // empty.
        integralPresenter.getIntegral(mActivity, page, "", "", "", "90", this);
    }

    @Override
    public void onClick(View v) {
        // The three checks are separate ifs on different view ids, so one click matches at most
        // one branch.
        if (v.getId() == R.id.iv_right) {
            bundle.putString("title", "代理专区");
            bundle.putString("promotionType", "16");
            bundle.putString("categoryId", "16");
            openActivity(TaskActivity.class, bundle);
        }

        if (v.getId() == R.id.lin_residue) {
            openActivity(ResidueSubsidyActivity.class);
        }
        // 资产数据尚未返回时不跳转
        if (v.getId() == R.id.tv_exchange && assetsBean != null) {
            // Passes the points score as given and the remaining subsidy turned into text, as
            // "integral" and "surplus" for the exchange screen.
            bundle.putString("integral", assetsBean.getScore());
            bundle.putString("surplus", assetsBean.getSurSubsidy()+"");
            openActivity(IntegralExchangeActivity.class, bundle);
        }
    }


    @Override
    public void getAssets(AssetsBean bean) {
        assetsBean = bean;
        // Appending "" turns the numeric totals into text for the TextViews.
        mBinding.tvTotalSubsidy.setText(assetsBean.getAllSubsidy()+"");
        mBinding.tvAlreadySubsidy.setText(assetsBean.getAlreadySubsidy()+"");
        mBinding.tvSurplusSubsidy.setText(assetsBean.getSurSubsidy()+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the totals and page 1 of the records each time the screen
        // returns, for example after an exchange. A new WalletPresenter is made on each resume.
        walletPresenter = new WalletPresenter();
        walletPresenter.getWallet(mActivity,this);
        page = 1;
        getData();
    }

    @Override
    public void balanceList(List<IntegralBean> beanList) {
        // Page 1 replaces the list and toggles the empty view. Later pages only append, so the
        // empty view keeps its earlier state.
        if (page == 1) {
            //展示空视图
            if (beanList == null || beanList.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvRecord.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvRecord.setVisibility(View.VISIBLE);
            }
            subsidyRecordAdapter.setNewInstance(beanList);
        } else {
            subsidyRecordAdapter.addData(beanList);
        }
    }
}
