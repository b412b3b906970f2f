/*
 * Lists the goods of one order in item_detail_goods and labels each item's after-sale button from
 * its refund status code. The order status is held once for the whole adapter, set through
 * setOrderStatue, and decides for every row whether the after-sale area is shown. Taps on
 * tv_refund reach the host through the child-click listener.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class DetailGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * Starts at "0", which is not one of the hiding codes, so the after-sale entry is visible
     * until another status is set. A new value only affects rows bound afterwards, so rows already
     * visible need a refresh.
     */
    private String orderStatue = "0";//订单状态

    public DetailGoodsAdapter() {
        super(R.layout.item_detail_goods);
        addChildClickViewIds(R.id.tv_refund);
    }

    public void setOrderStatue(String orderStatue) {
        this.orderStatue = orderStatue;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        helper.setText(R.id.tv_name, item.getGoodsName() + "");
        helper.setText(R.id.tv_spec, item.getSkuName() + "");
        helper.setText(R.id.tv_price, item.getPrice() + "");
        helper.setText(R.id.tv_number, "x" + item.getNum());
        RoundedImageView roundedImageView = helper.findView(R.id.iv_img);
        // If the image fails to load, Glide shows ic_default_wide instead.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getGoodsPicture())).error(R.mipmap.ic_default_wide).into(roundedImageView);
        TextView tvRefund = helper.findView(R.id.tv_refund);

        //订单状态为2010、2060、2070时隐藏售后入口
        if ("2010".equals(orderStatue) || "2060".equals(orderStatue) || "2070".equals(orderStatue)) {
            tvRefund.setVisibility(View.GONE);
            // Both the button and its lin_refund container are toggled, so the whole after-sale
            // area collapses rather than leaving an empty container.
            helper.setGone(R.id.lin_refund, true);
        } else {
            helper.setGone(R.id.lin_refund, false);
            tvRefund.setVisibility(View.VISIBLE);
        }
        //商品售后状态 0-未申请,5010-售后申请中,5020-待寄回,5030-已寄回,5040-已收货,5048-退款处理中,5049-退款失败,5050-退款成功,5060-商家已拒绝
        if ("0".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("申请售后");
        }
        // The codes are checked as separate equality tests, so at most one matches, and every
        // match enables the button and sets its label. A code outside the list matches none, and
        // the button keeps the text and enabled state from its previous binding.
        if ("5010".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("售后申请中");
        }
        if ("5020".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("待寄回");
        }
        if ("5030".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("已寄回");
        }
        if ("5040".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("已收货");
        }
        if ("5048".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("退款处理中");
        }
        if ("5049".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("退款失败");
        }
        if ("5050".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("退款成功");
        }
        if ("5060".equals(item.getRefundStatus())) {
            tvRefund.setEnabled(true);
            tvRefund.setText("商家已拒绝");
        }
    }
}
