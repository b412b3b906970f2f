/*
 * Renders one recharge option per row as a price in yuan with its points value, highlighting the
 * selected option. Selection lives in each RechargePriceBean; the adapter only reads isSelect
 * while binding, so a change appears once the code that flips it rebinds the item.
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

public class AmountAdapter extends BaseQuickAdapter<RechargePriceBean, BaseViewHolder> {

    public AmountAdapter() {
        super(R.layout.item_amount);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargePriceBean bean) {
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvNum = holder.findView(R.id.tv_num);
        ImageView ivImg = holder.findView(R.id.iv_img);
        RelativeLayout rlRoot = holder.findView(R.id.rl_root);

        // For price 50 and num 500 the row reads "50元" above "(500积分)".
        tvTitle.setText(bean.getPrice() + "元");
        tvNum.setText("(" + bean.getNum() + "积分)");

        // Every branch sets the check image, background and both text colours, so a recycled row
        // never keeps the previous option's highlight.
        if (bean.isSelect()) {
            ivImg.setVisibility(View.VISIBLE);
            rlRoot.setBackground(getContext().getDrawable(R.drawable.shape_round_9radius_theme_stroke));

            tvTitle.setTextColor(getContext().getColor(R.color.theme));
            tvNum.setTextColor(getContext().getColor(R.color.theme));

        } else {
            ivImg.setVisibility(View.GONE);
            rlRoot.setBackground(getContext().getDrawable(R.drawable.shape_round_9radius_f8));


            tvTitle.setTextColor(getContext().getColor(R.color.color_333333));
            tvNum.setTextColor(getContext().getColor(R.color.color_999999));
        }

    }
}
