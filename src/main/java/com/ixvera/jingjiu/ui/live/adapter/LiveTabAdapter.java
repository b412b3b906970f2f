/*
 * Draws category tabs from LiveTabBean items. The selected tab gets white text on a theme-coloured
 * rounded background, and the others get dark text with a grey stroke. Both branches set the
 * colour and the background, so a recycled tab cannot keep a stale style.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.LiveTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveTabAdapter extends BaseQuickAdapter<LiveTabBean, BaseViewHolder> {

    public LiveTabAdapter() {
        super(R.layout.item_live_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveTabBean item) {
        TextView tv_title = holder.findView(R.id.tv_title);
        tv_title.setText(item.getName());
        // Selection is read from the bean on each bind, so a tab changes style only after its row
        // is bound again.
        if (item.isSelect()) {
            tv_title.setTextColor(getContext().getColor(R.color.white));
            tv_title.setBackground(getContext().getDrawable(R.drawable.shape_round_15radius_theme));
        } else {
            tv_title.setTextColor(getContext().getColor(R.color.color_111111));
            tv_title.setBackground(getContext().getDrawable(R.drawable.shape_round_stroke_15radius_ededed));
        }
    }
}
