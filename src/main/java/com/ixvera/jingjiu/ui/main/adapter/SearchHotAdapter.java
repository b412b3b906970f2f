/*
 * Binds the hot-search ranking list: each row shows the goods name, and its rank is drawn as a
 * medal image for the first three positions or as a number for the rest.
 */
package com.ixvera.jingjiu.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.main.bean.SearchHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    public SearchHotAdapter() {
        super(R.layout.item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHotBean item) {
        holder.setText(R.id.tv_label, item.getGoodsName() + "");

        ImageView ivRanking = holder.findView(R.id.iv_ranking);
        TextView tvNum = holder.findView(R.id.tv_num);
        // Each branch sets both views' visibility because holders are recycled; a row that once
        // showed a medal must hide it when rebound at position 3 or later.
        if (getItemPosition(item) == 0) {
            ivRanking.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            ivRanking.setImageDrawable(getContext().getDrawable(R.mipmap.ic_search_top1));
        } else if (getItemPosition(item) == 1) {
            ivRanking.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            ivRanking.setImageDrawable(getContext().getDrawable(R.mipmap.ic_search_top2));
        } else if (getItemPosition(item) == 2) {
            ivRanking.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            ivRanking.setImageDrawable(getContext().getDrawable(R.mipmap.ic_search_top3));
        } else {
            ivRanking.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
        }
        // Set on every row, even where the number is hidden; rank is position plus one, so index 4
        // shows "5".
        tvNum.setText((getItemPosition(item) + 1) + "");

    }
}
