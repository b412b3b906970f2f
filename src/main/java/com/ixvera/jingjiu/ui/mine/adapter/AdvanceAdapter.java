/*
 * Renders presale order rows, choosing a state label, action buttons, a summary line and an amount
 * from the order status, the payment stage and, during the balance stage, the current time against
 * the balance window. After the state block, the first goods line, if any, fills the product area.
 * The deposit and balance buttons are reported as child clicks, so payment is started by the code
 * that owns the adapter.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.AdvanceBean;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

/**
 * 预售订单列表adapter
 */

public class AdvanceAdapter extends BaseQuickAdapter<AdvanceBean, BaseViewHolder> {

    public AdvanceAdapter() {
        super(R.layout.item_advance);
        // Only these two buttons are child-clickable; the view-order text is shown or hidden here
        // but is not registered.
        addChildClickViewIds(R.id.to_deposit, R.id.to_pay);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdvanceBean bean) {
        // 待定金
        TextView toDeposit = holder.getView(R.id.to_deposit);
        // 待尾款
        TextView toPay = holder.findView(R.id.to_pay);
        // 去查看 已支付 已失效
        TextView toOrder = holder.findView(R.id.tv_to_order);
        // 商品数量 支付状态
        TextView tvDesc = holder.findView(R.id.tv_desc);
        // 实付款
        TextView tvEndPrice = holder.findView(R.id.tv_end_price);

        holder.setText(R.id.tv_shop_name, bean.getShopName() + "");
        // Status "1" is an unpaid presale: stage "0" awaits the deposit and stage "1" awaits the
        // balance. A status "1" row with any other stage leaves the button visibility from the
        // previously bound row.
        if ("1".equals(bean.getOrderStatus())) {
            if ("0".equals(bean.getOrderProcess())) {
                holder.setText(R.id.tv_state, "待付定金");

                // Only the deposit button shows, and the amount shown is the deposit (preMoney).
                toDeposit.setVisibility(View.VISIBLE);
                toPay.setVisibility(View.GONE);
                toOrder.setVisibility(View.GONE);

                toOrder.setVisibility(View.GONE);


                tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "待付定金");
                tvEndPrice.setText("¥" + bean.getPreMoney());
            } else if ("1".equals(bean.getOrderProcess())) {

                // The balance window's start and end strings are parsed into Date objects and then
                // into epoch milliseconds, so they can be compared with
                // System.currentTimeMillis().
                Date AcStartPriceTime = DateUtils.YmdHmsToDate(bean.getAcStartPriceTime());
                Date AcEndPriceTime = DateUtils.YmdHmsToDate(bean.getAcEndPriceTime());

                long AcStartTimeMillis = DateUtils.getTime(AcStartPriceTime);
                long AcEndTimeMillis = DateUtils.getTime(AcEndPriceTime);
                //比较待尾款的时间是否早于当前时间
                long nowTimeMillis = System.currentTimeMillis();
                long sinceStart = nowTimeMillis - AcStartTimeMillis;

                // Three cases follow. With a window of 10:00 to 12:00, a 09:00 clock gives a
                // negative sinceStart, so the pay button is greyed and not clickable. At 11:00 the
                // button is themed and clickable. At 13:00 the row shows closed with the deposit
                // amount. A clock exactly at the start makes sinceStart 0, which also falls into
                // the closed branch.
                if (sinceStart < 0) {
                    toPay.setVisibility(View.VISIBLE);
                    toPay.setBackground(getContext().getDrawable(R.drawable.shape_round_14radius_666666));
                    toPay.setClickable(false);
                    holder.setText(R.id.tv_state, "待付尾款");
                    tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "待付尾款");
                    tvEndPrice.setText("¥" + bean.getEndMoney());
                }else if(sinceStart > 0 && nowTimeMillis - AcEndTimeMillis < 0){
                    toPay.setVisibility(View.VISIBLE);
                    toPay.setBackground( getContext().getDrawable(R.drawable.shape_round_gradient_14radius_theme));
                    toPay.setClickable(true);
                    holder.setText(R.id.tv_state, "待付尾款");
                    tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "待付尾款");
                    tvEndPrice.setText("¥" + bean.getEndMoney());
                }else {
                    toPay.setVisibility(View.GONE);
                    holder.setText(R.id.tv_state, "订单已关闭");
                    tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "已付定金");
                    tvEndPrice.setText("¥" + bean.getPreMoney());
                }
                // In the balance stage the deposit button and view-order text are hidden whichever
                // time branch ran.
                toDeposit.setVisibility(View.GONE);
                toOrder.setVisibility(View.GONE);
            }
        } else if ("6".equals(bean.getOrderStatus())) {
            holder.setText(R.id.tv_state, "已关闭");
            toDeposit.setVisibility(View.GONE);
            if ("0".equals(bean.getOrderProcess())) {

                toPay.setVisibility(View.GONE);
                toOrder.setVisibility(View.GONE);

                tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "待付定金");
                tvEndPrice.setText("¥" + bean.getPreMoney());
            } else if ("1".equals(bean.getOrderProcess())) {

                toPay.setVisibility(View.GONE);
                toOrder.setVisibility(View.VISIBLE);

                tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "待付尾款");
                tvEndPrice.setText("¥" + bean.getEndMoney());
            }
        } else {
            holder.setText(R.id.tv_state, "付款成功");
            toDeposit.setVisibility(View.GONE);
            toPay.setVisibility(View.GONE);
            toOrder.setVisibility(View.VISIBLE);

            tvDesc.setText("共" + goodsCount(bean) + "件商品 " + "实付款");
            tvEndPrice.setText("¥" + bean.getPayMoney());
        }

        LinearLayout linItem = holder.findView(R.id.lin_item);
        RoundedImageView ivGoods = holder.findView(R.id.iv_goods);

        // Only the first goods line is shown; a null or empty list hides the whole product block.
        if (bean.getOrderGoodsDetailsVOList() != null && bean.getOrderGoodsDetailsVOList().size() > 0) {
            OrderGoodsBean goodsBean = bean.getOrderGoodsDetailsVOList().get(0);
            linItem.setVisibility(View.VISIBLE);
            // A failed or empty image URL falls back to the wide default picture.
            Glide.with(getContext()).load(BaseRequestApi.getImageUrl(goodsBean.getGoodsPicture())).error(R.mipmap.ic_default_wide).into(ivGoods);
            holder.setText(R.id.tv_goods_name, goodsBean.getGoodsName());
            holder.setText(R.id.tv_sku, goodsBean.getSkuName() + "");
            holder.setText(R.id.tv_count, "x" + goodsBean.getNum());
            holder.setText(R.id.tv_price, goodsBean.getPrice() + "");
        } else {
            linItem.setVisibility(View.GONE);
        }


    }

    /**
     * Counts detail entries, not units: two entries with num 3 and 1 give 2. A null list counts as
     * 0, so the summary line never throws.
     */
    private static int goodsCount(AdvanceBean bean) {
        return bean.getOrderGoodsDetailsVOList() == null ? 0 : bean.getOrderGoodsDetailsVOList().size();
    }
}
