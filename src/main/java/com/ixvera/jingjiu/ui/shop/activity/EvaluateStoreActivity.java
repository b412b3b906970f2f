/*
 * Shows a store's reviews in a paged list filtered by six tabs, each tab labelled with its count.
 * Setup builds the adapter and presenter, asks for the first page, and separately asks for the
 * per-tab counts, which arrive in getCount. The filter lives in three fields, page, explainType
 * and type, which getData sends with every request. A tab click or pull-to-refresh resets page to
 * 1, and load-more increments it. Results come back through evaluateList, which replaces the list
 * when page is 1 and appends otherwise, so page must be set before getData is called.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityEvaluateStoreBinding;
import com.ixvera.jingjiu.ui.presenter.EvaluatePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.EvaluateStoreAdapter;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:店铺评价
 */
public class EvaluateStoreActivity extends BindingBaseActivity<ActivityEvaluateStoreBinding> implements View.OnClickListener, EvaluatePresenter.EvaluateView {

    private List<EvaluateBean> evaluateList = new ArrayList<>();
    private EvaluateStoreAdapter evaluateAdapter;
    private EvaluatePresenter evaluatePresenter;
    /**
     * 1-based page index sent with each request; evaluateList reads it to choose replace or
     * append, and onLoadMore uses it to estimate how many rows should already be loaded.
     */
    private int page = 1;
    /**
     * Filter value set by onClick: empty for the all tab, "0" for text, "1" for good, "2" for
     * middle and "3" for bad; the photo tab clears it.
     */
    private String explainType = "";
    /**
     * Read from the "shopId" intent extra in setup, before both the list and count requests use
     * it; getStringExtra yields null when the extra is absent.
     */
    private String shopId = "";
    /**
     * Only the photo tab sets this to "1" and every other tab clears it, so after any click at
     * most one of type and explainType is non-empty.
     */
    private String type = "";//评价类型 1 有图  空全部

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate_store;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("全部评价");
        shopId = getIntent().getStringExtra("shopId");
        mBinding.includeTitle.viewLine.setVisibility(View.VISIBLE);
        mBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        evaluateAdapter = new EvaluateStoreAdapter();
        mBinding.rvEvaluate.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                view.getId();
            }
        });

        // The presenter must exist before getData on the next line, which passes this activity as
        // the view that receives evaluateList.
        evaluatePresenter = new EvaluatePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If fewer rows are loaded than full pages would give, the last page was short and
                // no more data exists; e.g. with a page size of 10 on page 2, 15 rows is below 20,
                // so load-more stops.
                if (evaluateAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page advances before the request so getData asks for the next page;
                    // finishLoadMore is called as soon as the request is issued, not when the rows
                    // arrive.
                    page++;
                    getData();
                    mBinding.srLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 keeps the current tab filter but makes evaluateList replace
                // the list instead of appending.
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
        // Counts are requested only here, once per screen; the reply fills the tab labels through
        // getCount.
        evaluatePresenter.getCountStore(mActivity, shopId, this);
    }

    /**
     * Sends the current filter pair, shop id and page with the fixed page size
     * BaseRequestApi.SIZE; the presenter answers through evaluateList.
     */
    public void getData() {
        evaluatePresenter.getEvaluateStore(mActivity, explainType, shopId, page, BaseRequestApi.SIZE, type, this);
    }

    /**
     * Each block highlights the clicked tab with the theme stroke background and theme text
     * colour, resets the other five to the grey background and 333333 text, then sets the filter
     * and reloads from page 1. The ids differ, so at most one block runs per click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all) {
            mBinding.tvAll.setBackground(mActivity.getDrawable(R.drawable.shape_round_stroke_15radius_theme));
            mBinding.tvTxt.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvPhoto.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvGood.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvBad.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvMiddle.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));

            mBinding.tvAll.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvTxt.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvPhoto.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvGood.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvBad.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvMiddle.setTextColor(mActivity.getColor(R.color.color_333333));
            explainType = "";
            type = "";
            // Page goes back to 1 before the fetch so the new filter's rows replace the previous
            // filter's rows rather than being appended after them.
            page = 1;
            getData();
        }
        if (v.getId() == R.id.tv_txt) {
            mBinding.tvAll.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvTxt.setBackground(mActivity.getDrawable(R.drawable.shape_round_stroke_15radius_theme));
            mBinding.tvPhoto.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvGood.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvBad.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvMiddle.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));

            mBinding.tvAll.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvTxt.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvPhoto.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvGood.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvBad.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvMiddle.setTextColor(mActivity.getColor(R.color.color_333333));
            explainType = "0";
            type = "";
            page = 1;
            getData();
        }
        if (v.getId() == R.id.tv_photo) {
            mBinding.tvAll.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvTxt.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvPhoto.setBackground(mActivity.getDrawable(R.drawable.shape_round_stroke_15radius_theme));
            mBinding.tvGood.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvBad.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvMiddle.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));

            mBinding.tvAll.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvTxt.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvPhoto.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvGood.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvBad.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvMiddle.setTextColor(mActivity.getColor(R.color.color_333333));
            explainType = "";
            // The photo tab filters through type, not explainType, and leaves explainType empty.
            type = "1";
            page = 1;
            getData();
        }
        if (v.getId() == R.id.tv_good) {
            mBinding.tvAll.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvTxt.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvPhoto.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvGood.setBackground(mActivity.getDrawable(R.drawable.shape_round_stroke_15radius_theme));
            mBinding.tvBad.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvMiddle.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));

            mBinding.tvAll.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvTxt.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvPhoto.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvGood.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvBad.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvMiddle.setTextColor(mActivity.getColor(R.color.color_333333));
            explainType = "1";
            type = "";
            page = 1;
            getData();
        }
        if (v.getId() == R.id.tv_bad) {
            mBinding.tvAll.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvTxt.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvPhoto.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvGood.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvBad.setBackground(mActivity.getDrawable(R.drawable.shape_round_stroke_15radius_theme));
            mBinding.tvMiddle.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));

            mBinding.tvAll.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvTxt.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvPhoto.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvGood.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvBad.setTextColor(mActivity.getColor(R.color.theme));
            mBinding.tvMiddle.setTextColor(mActivity.getColor(R.color.color_333333));
            // The bad tab uses "3" and the middle tab "2", so the codes do not follow the order of
            // the tabs on screen.
            explainType = "3";
            type = "";
            page = 1;
            getData();
        }
        if (v.getId() == R.id.tv_middle) {
            mBinding.tvAll.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvTxt.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvPhoto.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvGood.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvBad.setBackground(mActivity.getDrawable(R.drawable.shape_round_15radius_f8f8f8));
            mBinding.tvMiddle.setBackground(mActivity.getDrawable(R.drawable.shape_round_stroke_15radius_theme));

            mBinding.tvAll.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvTxt.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvPhoto.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvGood.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvBad.setTextColor(mActivity.getColor(R.color.color_333333));
            mBinding.tvMiddle.setTextColor(mActivity.getColor(R.color.theme));
            explainType = "2";
            type = "";
            page = 1;
            getData();
        }
    }

    @Override
    public void evaluateList(List<EvaluateBean> data) {
        // Only a first-page reply can switch between the empty placeholder and the list; later
        // pages just append.
        if (page == 1) {
            // A null or empty first page shows the placeholder and hides the list.
            if (data == null || data.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvEvaluate.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvEvaluate.setVisibility(View.VISIBLE);
            }
            // The first page replaces whatever the adapter held, such as rows from a previous
            // filter.
            evaluateAdapter.setNewInstance(data);
        } else {
            // Later pages are appended after the rows already shown; the placeholder's visibility
            // is left as the first page set it.
            evaluateAdapter.addData(data);
        }
    }

    @Override
    public void getCount(EvaluateCountBean data) {
        // Each label is the tab name followed by its count in brackets; e.g. a total of 12 gives
        // "全部(12)".
        mBinding.tvAll.setText("全部(" + data.getTotalNum() + ")");
        mBinding.tvTxt.setText("文字(" + data.getTotalNum() + ")");
        mBinding.tvPhoto.setText("有图(" + data.getPicNum() + ")");
        mBinding.tvGood.setText("好评(" + data.getGoodNumber() + ")");
        mBinding.tvBad.setText("差评(" + data.getBadNumber() + ")");
        mBinding.tvMiddle.setText("中评(" + data.getCentreNumber() + ")");
    }


}
