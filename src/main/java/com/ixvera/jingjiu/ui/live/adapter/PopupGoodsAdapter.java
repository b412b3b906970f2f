/*
 * Lists goods in a popup with the picture, the name, the promotion price and a struck-through
 * original price. Only the buy icon is registered for child clicks, so the purchase is handled by
 * the host's listener.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.bean.LiveGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class PopupGoodsAdapter extends BaseQuickAdapter<LiveGoodsBean, BaseViewHolder> {
    public PopupGoodsAdapter() {
        super(R.layout.item_popup_live_goods);
        addChildClickViewIds(R.id.iv_buy);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGoodsBean item) {
        RoundedImageView iv_goods = holder.findView(R.id.iv_goods);
        // If the picture fails to load, Glide shows ic_default_wide; nothing is shown while it
        // loads.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture()))
                .error(R.mipmap.ic_default_wide)
                .into(iv_goods);
        holder.setText(R.id.tv_goods_name, item.getGoodsName() + "");
        holder.setText(R.id.tv_goods_price, item.getPromotionPrice() + "");
        //添加中划线
        holder.setText(R.id.tv_goods_value, "¥" + item.getPrice());
        TextView tv_goods_value = holder.findView(R.id.tv_goods_value);
        // ORing in the strike flag keeps it set, not toggled, when a recycled view is bound again.
        tv_goods_value.setPaintFlags(tv_goods_value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
