/*
 * Lists presale goods page by page from PresalePresenter into a vertical list. The page field ties
 * loading together: refresh and the "sale_change" or "presale_change" events reset it to 1 so
 * getList replaces the data, while load-more increments it so getList appends. Tapping an item
 * opens PresaleGoodsDetailActivity with the item's id, its goods id and the activity type from the
 * intent.
 */
package com.ixvera.jingjiu.ui.shop.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityPresaleBinding;
import com.ixvera.jingjiu.ui.presenter.PresalePresenter;
import com.ixvera.jingjiu.ui.shop.adapter.PresaleAdapter;
import com.ixvera.jingjiu.ui.shop.bean.PresaleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PresaleActivity extends BindingBaseActivity<ActivityPresaleBinding> implements PresalePresenter.PresaleView {

    private PresalePresenter presalePresenter;
    private PresaleAdapter presaleAdapter;

    private int page = 1;

    /**
     * Overwritten from the intent in initViewsAndEvents and forwarded with each tap.
     */
    private String activityType="";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_presale;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initTitle("新品预售");
        activityType=getIntent().getStringExtra("activityType");
        mBinding.rvPresale.setLayoutManager(new LinearLayoutManager(mActivity));
        presaleAdapter = new PresaleAdapter();
        mBinding.rvPresale.setAdapter(presaleAdapter);
        presaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {


                // The shared bundle is rewritten with the same three keys on each tap, so no value
                // from an earlier tap survives.
                bundle.putString("id", presaleAdapter.getItem(position).getId());
                bundle.putString("goodsId", presaleAdapter.getItem(position).getGoodsId());
                bundle.putString("activityType", activityType);

               openActivity(PresaleGoodsDetailActivity.class,bundle);


            }
        });

        presalePresenter = new PresalePresenter();
        getData();
        mBinding.srLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fewer rows than page × SIZE means the last response was short, so load-more ends
                // with no more data. For example, page 1 holding fewer than SIZE rows stops here;
                // otherwise the next page is requested.
                if (presaleAdapter.getItemCount() < page * BaseRequestApi.SIZE) {
                    mBinding.srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getData();
                    // The indicator is closed as soon as the request is made, not when getList
                    // runs.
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
    }

    public void getData() {
        presalePresenter.getPresale(mActivity, page, this);

    }

    @Override
    public void getList(List<PresaleBean> list) {
        // Page 1 replaces the list and toggles the empty view. Later pages only append, so an
        // empty later page changes nothing visible.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                mBinding.rvPresale.setVisibility(View.GONE);
            } else {
                mBinding.noData.linNothing.setVisibility(View.GONE);
                mBinding.rvPresale.setVisibility(View.VISIBLE);
            }
            presaleAdapter.setNewInstance(list);
        } else {
            presaleAdapter.addData(list);
        }

    }

    @Override
    public void onEventMainThread(String tag) {
        super.onEventMainThread(tag);
        // Either tag reloads from the first page. The two checks are independent, so a tag
        // matching neither is ignored.
        if ("sale_change".equals(tag)) {
            page = 1;
            getData();
        }if ("presale_change".equals(tag)) {
            page = 1;
            getData();
        }

    }
}
