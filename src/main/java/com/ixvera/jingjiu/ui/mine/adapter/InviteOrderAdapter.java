/*
 * Binds orders placed by invited users: buyer name and avatar, status, income level, order and
 * paid amounts in points, time, and the shares used with their value. Below that it shows one
 * goods line taken from the order's goods list.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.InviteOrderBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class InviteOrderAdapter extends BaseQuickAdapter<InviteOrderBean, BaseViewHolder> {
    public InviteOrderAdapter() {
        super(R.layout.item_invite_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteOrderBean item) {
        helper.setText(R.id.tv_name, item.getBuyerNickname());
        RoundedImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The buyer avatar and goods picture are loaded as given, without
        // BaseRequestApi.getImageUrl, so these fields are used as full URLs.
        Glide.with(getContext()).load(item.getBuyerAvatar()).into(ivAvatar);
        // Status 2 reads as completed; every other status reads as paid.
        helper.setText(R.id.tv_state, (item.getOrderStatus() == 2) ? "已完成" : "已付款");
        helper.setText(R.id.tv_type, "收益等级:" + item.getIncomeLevel());
        helper.setText(R.id.tv_order_money, "订单金额:" + item.getOrderMoney() + "积分");
        helper.setText(R.id.tv_time, "下单时间:" + item.getCreateTime());
        helper.setText(R.id.tv_pay_money, "订单实付金额:" + item.getPayMoney() + "积分");
        // Produces text such as "2份(价值20元)" for 2 shares worth 20.
        helper.setText(R.id.tv_value, item.getUseShare() + "份(价值" + item.getUseSharePrice() + "元)");

        // Only the first goods entry is displayed; with a null or empty list none of the goods
        // views are written in this bind.
        if (item.getGoodsList() != null && item.getGoodsList().size() != 0) {
            InviteOrderBean.GoodsListBean goodsListBean = item.getGoodsList().get(0);

            helper.setText(R.id.tv_goods_name, goodsListBean.getGoodsName());
            helper.setText(R.id.tv_number, "" + goodsListBean.getNum());
            helper.setText(R.id.tv_price, "" + goodsListBean.getPrice());
            helper.setText(R.id.tv_spec, goodsListBean.getSkuName());

            RoundedImageView ivImage = helper.getView(R.id.iv_img);
            Glide.with(getContext()).load(goodsListBean.getGoodsPicture()).into(ivImage);
        }
    }
}
