/*
 * Binds GoodsBean items into recommendation tiles showing the image, name and promotion price. The
 * image URL comes from BaseRequestApi and is loaded with Glide, with no error placeholder, so a
 * failed load leaves the view with whatever the layout or Glide shows.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsRecommendAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsRecommendAdapter() {
        super(R.layout.item_goods_recommend);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        RoundedImageView iv_img = holder.findView(R.id.iv_img);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).into(iv_img);

        ((TextView) holder.findView(R.id.tv_title)).setText(item.getGoodsName());
        ((TextView) holder.findView(R.id.tv_price)).setText(item.getPromotionPrice() + "");
    }
}
