/*
 * Binds GoodsBean rows in a goods list: title, current price, sales count and cover image, plus a
 * struck-through second price. Each bind loads the image through Glide from the URL built by
 * BaseRequestApi, with a wide default image on failure.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsListAdapter() {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        TextView tv_old_price = holder.findView(R.id.tv_old_price);
        // OR-ing the strike-through flag into the existing flags keeps other paint flags, and
        // binding a recycled view again changes nothing because the bit is already set.
        tv_old_price.setPaintFlags(tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        RoundedImageView iv_img = holder.findView(R.id.iv_img);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_sale_number = holder.findView(R.id.tv_sale_number);
        TextView tv_price = holder.findView(R.id.tv_price);
        tv_title.setText(item.getGoodsName());
        tv_price.setText(item.getPrice() + "");
        // The struck-through field shows the promotion price behind a yuan sign, while tv_price
        // shows getPrice with no currency sign.
        tv_old_price.setText("¥" + item.getPromotionPrice());
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).error(R.mipmap.ic_default_wide).into(iv_img);
        tv_sale_number.setText("销量" + item.getRealSales());

        // Visibility is forced on at every bind, so the struck price is always shown, even if the
        // layout or another bind had hidden it.
        tv_old_price.setVisibility(View.VISIBLE);
    }
}
