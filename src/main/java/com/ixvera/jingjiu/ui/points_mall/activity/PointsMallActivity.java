/*
 * Lists points-mall goods in a two-column grid paged through PointsMallPresenter, with
 * pull-to-refresh and load-more driving the page counter. Each resume reloads the user's points
 * from WalletPresenter and the latest exchange records, so the values update after returning from
 * an exchange. Tapping a good hands its id and the displayed points text to the detail screen. The
 * rule link fetches a rule entry and opens it as a web page.
 */
package com.ixvera.jingjiu.ui.points_mall.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPointsMallBinding;
import com.ixvera.jingjiu.ui.mine.activity.IntegralListActivity;
import com.ixvera.jingjiu.ui.mine.bean.AssetsBean;
import com.ixvera.jingjiu.ui.mine.bean.RuleBean;
import com.ixvera.jingjiu.ui.points_mall.adapter.MallGoodsAdapter;
import com.ixvera.jingjiu.ui.points_mall.adapter.ScoreOrderAdapter;
import com.ixvera.jingjiu.ui.points_mall.bean.PointsGoodsBean;
import com.ixvera.jingjiu.ui.points_mall.bean.ScoreOrderLastBean;
import com.ixvera.jingjiu.ui.presenter.PointsMallPresenter;
import com.ixvera.jingjiu.ui.presenter.RulePresenter;
import com.ixvera.jingjiu.ui.presenter.WalletPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 积分商城
 */
public class PointsMallActivity extends BindingBaseActivity<ActivityPointsMallBinding> implements PointsMallPresenter.PointsMallView, RulePresenter.RuleView, View.OnClickListener, WalletPresenter.WalletView {


    private RulePresenter rulePresenter;
    private ScoreOrderAdapter scoreOrderAdapter;
    /**
     * Page requested by getData. Page 1 means the next result replaces the grid, and higher pages
     * append.
     */
    private int page = 1;
    private PointsMallPresenter pointsMallPresenter;
    private MallGoodsAdapter mallGoodsAdapter;
    private WalletPresenter walletPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_points_mall;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("积分商城");
        initStatusBar(false);
        bundle = new Bundle();
        mBinding.rvPresale.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mallGoodsAdapter = new MallGoodsAdapter();
        mBinding.rvPresale.setAdapter(mallGoodsAdapter);
        mallGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                bundle.putString("goodsId", mallGoodsAdapter.getItem(position).getId());
                // The points are read from the text shown in tvNum. They reflect the last
                // getAssets result, or the layout's own text if the wallet has not answered yet.
                bundle.putString("userPoints", mBinding.tvNum.getText().toString());
                openActivity(PointsGoodsDetailActivity.class, bundle);
            }
        });
        getData();

        rulePresenter = new RulePresenter();
        mBinding.tvPointDetail.setOnClickListener(this);
        mBinding.tvPointRecord.setOnClickListener(this);
        mBinding.tvPointRule.setOnClickListener(this);
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops when the grid holds fewer items than full pages would give. With a page
                // size of 10 on page 1, 10 items moves on to page 2, while 7 items ends loading.
                if (page * BaseRequestApi.SIZE > mallGoodsAdapter.getItemCount()) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next result replace the list instead of appending
                // to it.
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
    }

    /**
     * Creates the wallet presenter on first use; its result comes back through getAssets.
     */
    public void getUserPoints() {
        if (walletPresenter == null) {
            walletPresenter = new WalletPresenter();
        }
        walletPresenter.getWallet(mActivity, this);
    }

    public void getRecord() {
        if (pointsMallPresenter == null) {
            pointsMallPresenter = new PointsMallPresenter();
        }
        pointsMallPresenter.getExchange(mActivity, this);

    }

    /**
     * getRecord and getData share the one lazily created presenter.
     */
    public void getData() {
        if (pointsMallPresenter == null) {
            pointsMallPresenter = new PointsMallPresenter();
        }
        pointsMallPresenter.getScoreGoods(mActivity, page, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserPoints();
        getRecord();
    }

    public void getDesc(){
        rulePresenter.getRule(mActivity, "pointExchange", this);
    }
    @Override
    public void getList(List<ScoreOrderLastBean> data) {
        // A null or empty record list leaves any earlier adapter in place.
        if (data != null && data.size() > 0) {
            scoreOrderAdapter = new ScoreOrderAdapter(mActivity, data);
            mBinding.mv.setAdapter(scoreOrderAdapter);
        }
    }

    @Override
    public void getScoreGoodsSuccess(List<PointsGoodsBean> datas) {
        if (page == 1) {
            mallGoodsAdapter.setNewInstance(datas);
        } else {
            mallGoodsAdapter.addData(datas);
        }
    }

    @Override
    public void getRule(String key, RuleBean data) {
        // The key is ignored; the rule's title and configValue feed the web screen.
        openWebActivity(data.getTitle(), data.getConfigValue());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_point_record) {
            openActivity(PointsOrderActivity.class);
        }
        if (v.getId() == R.id.tv_point_detail) {
            openActivity(IntegralListActivity.class);
        }
        if (v.getId() == R.id.tv_point_rule) {
            getDesc();
        }
    }

    @Override
    public void getAssets(AssetsBean bean) {
        // Points are shown as the allGold text, which is later read back as userPoints when a good
        // is opened.
        mBinding.tvNum.setText("" + bean.getAllGold());
    }
}
