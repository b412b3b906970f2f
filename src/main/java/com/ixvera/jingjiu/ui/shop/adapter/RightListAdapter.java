/*
 * Each row is a classification with a title and a nested three-column grid of its subcategories
 * built from getGoodsCategoryList. A tap in any nested grid is turned into that subcategory's id
 * and handed to the RightClick callback supplied by the host, which decides what to open.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RightListAdapter extends BaseQuickAdapter<GoodsClassifyBean, BaseViewHolder> {
    /**
     * One callback shared by every nested grid; it is called directly on each tap, so the host
     * must pass a non-null one.
     */
    private RightClick rightClick;

    public RightListAdapter(RightClick rightClick) {
        super(R.layout.item_right_classify);
        this.rightClick = rightClick;

    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsClassifyBean item) {
        holder.setText(R.id.tv_title, item.getName());

        RecyclerView rv_goods = holder.findView(R.id.rv_goods);
        // Every bind builds a new layout manager and GoodsTypeAdapter, so a recycled row never
        // keeps the children or click listener of the classification it showed before.
        rv_goods.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter();
        rv_goods.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.setNewInstance(item.getGoodsCategoryList());
        goodsTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes the nested adapter's own list, so the id is read from
                // goodsTypeAdapter, not from the outer item.
                rightClick.itemClick(goodsTypeAdapter.getItem(i).getId());
            }
        });


    }

    /**
     * Host callback receiving the id of the tapped subcategory.
     */
    public interface RightClick {
        void itemClick(String id);
    }
}
