/*
 * Binds MarkBean items into tiles showing the goods picture, name and price. The picture URL comes
 * from BaseRequestApi and loads with Glide, with a wide default image on error.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.MarkBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MarkAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {
    public MarkAdapter() {
        super(R.layout.item_mark);
    }

    @Override
    protected void convert(BaseViewHolder holder, MarkBean item) {
        RoundedImageView iv_shop = holder.findView(R.id.iv_shop);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getGoodsPicture())).error(R.mipmap.ic_default_wide).into(iv_shop);
        ((TextView) holder.findView(R.id.tv_name)).setText(item.getGoodsName());
        // The price is shown as the raw value made into text by the empty-string prefix, with no
        // currency sign or formatting, and null shows as null.
        holder.setText(R.id.tv_price, "" + item.getGoodsPrice());
    }

}
