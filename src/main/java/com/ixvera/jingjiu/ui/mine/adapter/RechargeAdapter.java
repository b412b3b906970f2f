/*
 * Draws recharge amount tiles from RechargePriceBean. The selected tile gets a visible marker
 * image, a theme outline and theme-colored text. Selection is read from the bean, so the host
 * toggles the flags and refreshes to move the highlight.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.RechargePriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RechargeAdapter extends BaseQuickAdapter<RechargePriceBean, BaseViewHolder> {
    public RechargeAdapter() {
        super(R.layout.item_balance);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargePriceBean item) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        ImageView ivImg = holder.findView(R.id.iv_img);
        RelativeLayout relCenter = holder.findView(R.id.rel_center);

        // A price of 其他金额 marks the custom-amount tile, which shows getNum instead. Every other
        // tile shows the price with 元 appended, for example 50 becomes 50元.
        if ("其他金额".equals(item.getPrice()))
            tvTitle.setText(item.getNum());
        else
            tvTitle.setText(item.getPrice() + "元");
        // Each branch sets the marker, the background and the text color, so a recycled tile takes
        // all three from the current item.
        if (item.isSelect()) {
            ivImg.setVisibility(View.VISIBLE);
            relCenter.setBackground(getContext().getDrawable(R.drawable.shape_round_9radius_theme_stroke));
            tvTitle.setTextColor(getContext().getColor(R.color.theme));
        } else {
            ivImg.setVisibility(View.GONE);
            relCenter.setBackground(getContext().getDrawable(R.drawable.shape_round_9radius_f8));
            tvTitle.setTextColor(getContext().getColor(R.color.color_333333));

        }
    }
}
