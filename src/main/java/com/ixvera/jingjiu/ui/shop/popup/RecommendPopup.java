/*
 * Sets up a three-column grid and its adapter and wires item taps. It then asks
 * GoodsRecommendPresenter for page 1 with size ALL. The presenter answers through getRecommend,
 * which fills the adapter. The request is sent after the adapter is set, so getRecommend always
 * has an adapter to fill.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopRecommendBinding;
import com.ixvera.jingjiu.ui.presenter.GoodsRecommendPresenter;
import com.ixvera.jingjiu.ui.shop.activity.GoodsDetailActivity;
import com.ixvera.jingjiu.ui.shop.adapter.GoodsRecommendAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * All goods recommended beside one goods, in a three-column grid. A tapped goods opens its detail
 * and the popup closes.
 */
public class RecommendPopup extends BindingBasePopup<PopRecommendBinding> implements GoodsRecommendPresenter.RecommendView {

    /**
     * One request for the whole list; the detail screens show only the first 6.
     */
    private static final int ALL = 100;
    private GoodsRecommendAdapter goodsRecommendAdapter;

    public RecommendPopup(Activity activity, int type, String goodsId) {
        super(activity, type);
        mBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 3));
        goodsRecommendAdapter = new GoodsRecommendAdapter();
        mBinding.rvRecommend.setAdapter(goodsRecommendAdapter);
        goodsRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                // The tapped goods id goes under the "id" key, and the popup is dismissed only
                // after the detail activity has been started.
                intent.putExtra("id", goodsRecommendAdapter.getItem(position).getId());
                mActivity.startActivity(intent);
                dismiss();
            }
        });
        mBinding.ivCancel.setOnClickListener(v -> dismiss());
        // The arguments are page 1 and page size ALL, so at most 100 goods are asked for in one
        // call and no later page is ever requested.
        new GoodsRecommendPresenter().getRecommend(mActivity, goodsId, 1, ALL, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_recommend;
    }

    @Override
    public void getRecommend(List<GoodsBean> list) {
        // setNewInstance replaces the whole list, so a second reply would overwrite the first
        // rather than add to it.
        goodsRecommendAdapter.setNewInstance(list);
    }
}
