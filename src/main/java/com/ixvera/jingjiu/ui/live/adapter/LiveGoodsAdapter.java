/*
 * Shows live-room goods as item_live_goods rows with the picture, the name, the promotion price
 * and a struck-through original price, plus an explain button styled by the bean's recommend code.
 * The isLive flag, fixed at construction, decides whether that button is visible. Taps on it and
 * on the delete icon go to the child-click listener.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveGoodsAdapter extends BaseQuickAdapter<LiveGoodsBean, BaseViewHolder> {
    /**
     * Set only in the constructor with no setter, so switching modes needs a new adapter.
     */
    private boolean isLive;

    public LiveGoodsAdapter(boolean isLive) {
        super(R.layout.item_live_goods);
        this.isLive = isLive;
        addChildClickViewIds(R.id.iv_delete, R.id.tv_explain);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGoodsBean item) {
        RoundedImageView iv_goods = holder.findView(R.id.iv_goods);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).into(iv_goods);
        holder.setText(R.id.tv_name, item.getGoodsName());
        holder.setText(R.id.tv_price, item.getPromotionPrice());
        holder.setText(R.id.tv_original_price, "¥" + item.getPrice());
        TextView tv_original_price = holder.findView(R.id.tv_original_price);
        // The strike flag is ORed into the existing flags, so binding a recycled view again leaves
        // it set rather than toggling it.
        tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_explain = holder.findView(R.id.tv_explain);
        // Recommend "1" gets the highlighted "正在讲解" style. Any other value, null included, gets
        // the plain "讲解" style.
        if ("1".equals(item.getRecommend())) {
            tv_explain.setText("正在讲解");
            tv_explain.setTextColor(getContext().getColor(R.color.theme));
            tv_explain.setBackground(getContext().getDrawable(R.drawable.shape_gradient_ff9c67));
        } else {
            tv_explain.setText("讲解");
            tv_explain.setTextColor(getContext().getColor(R.color.white));
            tv_explain.setBackground(getContext().getDrawable(R.drawable.shape_gradient_fff0e6));
        }
        if (isLive) {
            tv_explain.setVisibility(View.VISIBLE);
        } else {
            tv_explain.setVisibility(View.GONE);
        }
    }
}
