/*
 * Binds PresaleBean items into presale rows showing the picture, name, presale price, reserved
 * count and the struck-through regular price. The picture URL comes from BaseRequestApi and loads
 * with Glide, with no error placeholder.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.PresaleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PresaleAdapter extends BaseQuickAdapter<PresaleBean, BaseViewHolder> {
    public PresaleAdapter() {
        super(R.layout.item_presale);
    }

    @Override
    protected void convert(BaseViewHolder holder, PresaleBean item) {
        ImageView iv_goods = holder.findView(R.id.iv_goods);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getGoodsPicture())).into(iv_goods);

        holder.setText(R.id.tv_title, "" + item.getGoodsName());
        // tv_presale gets the activity price with no currency sign, while tv_price below gets the
        // goods price with a yuan sign.
        holder.setText(R.id.tv_presale, "" + item.getAcPrice());
        // For a join number of 12 the text reads "12 pieces reserved".
        holder.setText(R.id.tv_reserve, item.getJoinNumber() + "件已定");

        TextView tv_price = holder.findView(R.id.tv_price);
        tv_price.setText("¥" + item.getGoodsPrice());
        // OR-ing the flag keeps other paint flags, and binding the same view again leaves it
        // unchanged.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
