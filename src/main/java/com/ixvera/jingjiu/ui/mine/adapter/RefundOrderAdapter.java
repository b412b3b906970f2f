/*
 * Binds refund orders to item_refund_order rows. Each row shows the shop name, details of the
 * first goods item, the refund type label, the status name, and the action buttons for each refund
 * status code. The constructor registers tv_shop_name, tv_delete and tv_logistics as child click
 * views for the host's listener. Status codes are compared as strings after concatenating
 * getRefundStatus with an empty string, so the same checks hold whether the getter yields a number
 * or text.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.RefundOrderBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RefundOrderAdapter extends BaseQuickAdapter<RefundOrderBean, BaseViewHolder> {
    public RefundOrderAdapter() {
        super(R.layout.item_refund_order);
        addChildClickViewIds(R.id.tv_shop_name, R.id.tv_delete, R.id.tv_logistics);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RefundOrderBean item) {
        holder.setText(R.id.tv_shop_name, "" + item.getShopName());
        ImageView ivImg = holder.findView(R.id.iv_img);
        // Only the first order item is displayed. A null or empty list skips the picture, name,
        // count, spec and price updates entirely.
        if (item.getOrderItemList() != null && !item.getOrderItemList().isEmpty()) {
            RefundOrderBean.OrderItemListDTO goodsBean = item.getOrderItemList().get(0);
            // The stored picture path goes through BaseRequestApi.getImageUrl before loading, and
            // a failed load shows ic_default_wide.
            Glide.with(getContext())
                    .load(BaseRequestApi.getImageUrl(goodsBean.getPicture()))
                    .error(R.mipmap.ic_default_wide)
                    .into(ivImg);
            holder.setText(R.id.tv_name, "" + goodsBean.getGoodsName());
            // Quantity reads as x followed by the refund apply count, for example 2 gives x2.
            holder.setText(R.id.tv_goods_number, "x" + goodsBean.getRefundApplyCount());
            holder.setText(R.id.tv_spec, goodsBean.getSkuName());
            holder.setText(R.id.tv_price, "" + goodsBean.getPrice());
        }
        TextView tvDelivery = holder.findView(R.id.tv_delivery);
        TextView tvDelete = holder.findView(R.id.tv_delete);
        TextView tvDetail = holder.findView(R.id.tv_detail);//订单详情
        //退款类型(1:仅退款, 其他:退货退款)
        TextView tvLogistics = holder.findView(R.id.tv_logistics);
        // Refund type "1" labels the order 退款. Any other value, including null, shows 退货退款.
        if ("1".equals(item.getRefundType())) {
            tvDelivery.setText("退款");
        } else {
            tvDelivery.setText("退货退款");
        }
        TextView tvStatue = holder.findView(R.id.tv_statue);
        tvStatue.setText("" + item.getRefundStatusName());

        // Statuses 5010 and 5020 show the detail button and hide delete and logistics.
        if ("5010".equals(item.getRefundStatus() + "")) {
            tvDetail.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvLogistics.setVisibility(View.GONE);
        }
        if ("5020".equals(item.getRefundStatus() + "")) {
            tvDetail.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvLogistics.setVisibility(View.GONE);
        }

        // Statuses 5030 and 5040 show logistics. Delete is set visible and then gone, so it ends
        // hidden.
        if ("5030".equals(item.getRefundStatus() + "")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvLogistics.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
        if ("5040".equals(item.getRefundStatus() + "")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvLogistics.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
        // Statuses 5050 through 5070 show delete and hide logistics.
        if ("5050".equals(item.getRefundStatus() + "")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvLogistics.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        if ("5060".equals(item.getRefundStatus() + "")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvLogistics.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        if ("5070".equals(item.getRefundStatus() + "")) {
            tvDelete.setVisibility(View.VISIBLE);
            tvLogistics.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }
    }
}
