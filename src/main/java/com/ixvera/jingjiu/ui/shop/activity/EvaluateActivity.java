/*
 * Lists one goods' evaluations page by page and reloads them when the filter or the data changes.
 * initViewsAndEvents wires the list, the refresh layout and the six tabs, then asks
 * EvaluatePresenter for page 1 and for the per-tab counts. The results come back through
 * evaluateList and getCount. page, explainType and type are shared between the tab handler, the
 * refresh listener and evaluateList, which uses page to decide whether to replace or append rows.
 * A like goes through EvaluateLikePresenter, and doLikeSuccess starts the list again from page 1.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityEvaluateBinding;
import com.ixvera.jingjiu.ui.presenter.EvaluateLikePresenter;
import com.ixvera.jingjiu.ui.presenter.EvaluatePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.EvaluateAdapter;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateCountBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * All evaluations of one goods ("id"), filtered by the same six tabs as the shop's evaluation
 * screen. A row opens its detail; its like button likes it.
 */
public class EvaluateActivity extends BindingBaseActivity<ActivityEvaluateBinding> implements View.OnClickListener,
        EvaluatePresenter.EvaluateView, EvaluateLikePresenter.DoLikeView {

    private EvaluateAdapter evaluateAdapter;
    private EvaluatePresenter evaluatePresenter;
    private EvaluateLikePresenter likePresenter;
    /**
     * 1-based page of the current filter. It is reset to 1 whenever the list must be replaced: on
     * refresh, on a tab change and after a like.
     */
    private int page = 1;
    /**
     * explainType and type select the tab as on the shop screen: all ("",""), text ("0",""),
     * photo ("","1"), good ("1",""), middle ("2",""), bad ("3","").
     */
    private String explainType = "";
    private String type = "";
    private String goodsId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // Stays "" when the extra is missing, and that empty id is then sent with every request.
        goodsId = extras.getString("id", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("全部评价");
        // A bundle from the base class that is reused for every detail opened. "JSON" and
        // "goodsId" are overwritten on each tap.
        bundle = new Bundle();
        mBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluateAdapter = new EvaluateAdapter();
        evaluateAdapter.setType(1);
        mBinding.rvEvaluate.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row is serialized whole, so the detail screen gets it without another
            // request.
            bundle.putString("JSON", JSONUtils.toJsonString(evaluateAdapter.getItem(position)));
            bundle.putString("goodsId", goodsId);
            openActivity(EvaluateDetailActivity.class, bundle);
        });
        evaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The id test comes first, so only the like button can trigger checkLogin's prompt.
            if (view.getId() == R.id.ll_comment_like && AccountManger.getInstance().checkLogin(mActivity)) {
                likePresenter.doLike(mActivity, evaluateAdapter.getItem(position).getId(), goodsId, this);
            }
        });
        // Both presenters must exist before getData runs below. Calling getData earlier would
        // dereference a null evaluatePresenter.
        evaluatePresenter = new EvaluatePresenter();
        likePresenter = new EvaluateLikePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A full page is taken to mean there may be more. With a page size of 10 on page
                // 2, 20 rows ask for page 3, while 17 rows mark the end.
                if (evaluateAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mBinding.srLayout.finishRefresh();
            }
        });
        mBinding.tvAll.setOnClickListener(this);
        mBinding.tvTxt.setOnClickListener(this);
        mBinding.tvPhoto.setOnClickListener(this);
        mBinding.tvGood.setOnClickListener(this);
        mBinding.tvBad.setOnClickListener(this);
        mBinding.tvMiddle.setOnClickListener(this);
        // The counts are fetched once here, and tab changes do not fetch them again.
        evaluatePresenter.getCount(mActivity, goodsId, this);
    }

    public void getData() {
        evaluatePresenter.getEvaluate(mActivity, explainType, goodsId, page, BaseRequestApi.SIZE, type, this);
    }

    @Override
    public void onClick(View v) {
        // tabs and filters are matched by index, so a new tab must be added to both arrays at the
        // same position.
        TextView[] tabs = {mBinding.tvAll, mBinding.tvTxt, mBinding.tvPhoto, mBinding.tvGood, mBinding.tvMiddle, mBinding.tvBad};
        String[][] filters = {{"", ""}, {"0", ""}, {"", "1"}, {"1", ""}, {"2", ""}, {"3", ""}};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = tabs[i] == v;
            tabs[i].setBackground(mActivity.getDrawable(selected ? R.drawable.shape_round_stroke_15radius_theme : R.drawable.shape_round_15radius_f8f8f8));
            tabs[i].setTextColor(mActivity.getColor(selected ? R.color.theme : R.color.color_333333));
            if (selected) {
                explainType = filters[i][0];
                type = filters[i][1];
            }
        }
        // Restarting at page 1 makes evaluateList replace the rows instead of adding the new
        // filter's rows to the old ones.
        page = 1;
        getData();
    }

    @Override
    public void evaluateList(List<EvaluateBean> list) {
        // page is read when the response arrives, so page 1 replaces the rows and toggles the
        // empty view, while any later page is appended. A null later page adds nothing.
        if (page == 1) {
            boolean empty = list == null || list.isEmpty();
            mBinding.noData.linNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
            mBinding.rvEvaluate.setVisibility(empty ? View.GONE : View.VISIBLE);
            evaluateAdapter.setNewInstance(list);
        } else if (list != null) {
            evaluateAdapter.addData(list);
        }
    }

    @Override
    public void getCount(EvaluateCountBean data) {
        // With no count data the tab labels keep their layout text.
        if (data == null) {
            return;
        }
        mBinding.tvAll.setText("全部(" + data.getTotalNum() + ")");
        mBinding.tvTxt.setText("文字(" + data.getTotalNum() + ")");
        mBinding.tvPhoto.setText("有图(" + data.getPicNum() + ")");
        mBinding.tvGood.setText("好评(" + data.getGoodNumber() + ")");
        mBinding.tvBad.setText("差评(" + data.getBadNumber() + ")");
        mBinding.tvMiddle.setText("中评(" + data.getCentreNumber() + ")");
    }

    @Override
    public void doLikeSuccess() {
        // The like count and state come from the server, so the current filter is reloaded.
        page = 1;
        getData();
    }
}
