/*
 * Binds HaggleBean items into rows showing the goods name, a picture loaded with Glide from a
 * BaseRequestApi URL, and a status label. The join flag chooses the label: "joined" when true,
 * otherwise "tap to get for free".
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.HaggleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class HaggleAdapter extends BaseQuickAdapter<HaggleBean, BaseViewHolder> {
    public HaggleAdapter() {
        super(R.layout.item_haggle);
    }

    @Override
    protected void convert(BaseViewHolder holder, HaggleBean item) {
        // The empty-string prefix makes a null goods name show as the text null, not an empty
        // label.
        holder.setText(R.id.tv_name, "" + item.getGoodsName());
        RoundedImageView iv_goods = holder.findView(R.id.iv_goods);
        TextView tv_state = holder.findView(R.id.tv_state);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getPicture())).into(iv_goods);
        // The label text is set on both branches, so a recycled row never keeps the previous
        // item's status.
        if (item.isJoinFlag()) {
            tv_state.setText("已参与");
        } else {
            tv_state.setText("点击免费拿");
        }
    }

}
