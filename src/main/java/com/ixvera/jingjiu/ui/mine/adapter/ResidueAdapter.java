/*
 * Fills an item_residue_subsidy row from a SubsidyRecordBean. It shows the order number, goods
 * image, name, spec, count and price, plus the issued and unissued subsidy amounts with their
 * rates. Amounts get a ¥ prefix and rates a % suffix, so an unissued 12.5 at rate 25 renders ¥12.5
 * and 25%.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import androidx.annotation.NonNull;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.SubsidyRecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ResidueAdapter extends BaseQuickAdapter<SubsidyRecordBean, BaseViewHolder> {
    public ResidueAdapter() {
        super(R.layout.item_residue_subsidy);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SubsidyRecordBean item) {
        //订单编号
        holder.setText(R.id.tv_order_number, "订单编号:" + item.getOrderNo());
        RoundedImageView ivImg = holder.getView(R.id.iv_img);
        // The goods picture is loaded exactly as the bean gives it, without
        // BaseRequestApi.getImageUrl and without an error placeholder.
        Glide.with(getContext()).load(item.getGoodsPicture()).into(ivImg);
        holder.setText(R.id.tv_name, "" + item.getGoodsName());
        holder.setText(R.id.tv_spec, "" + item.getSkuName());
        holder.setText(R.id.tv_number, "x" + item.getNum());
        holder.setText(R.id.tv_price, "" + item.getPrice());
        holder.setText(R.id.tv_unissued, "¥" + item.getBackSubsidyNotAlready());
        holder.setText(R.id.tv_unissued_rate, item.getSurSubRate() + "%");
        holder.setText(R.id.tv_issued, "¥" + item.getBackSubsidyAlready());
        holder.setText(R.id.tv_issued_rate, item.getAlreadySubRate() + "%");
        holder.setText(R.id.tv_subsidy, "" + item.getBackSubsidy());
    }
}
