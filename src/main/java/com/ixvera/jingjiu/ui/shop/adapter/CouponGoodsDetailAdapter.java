/*
 * Renders each GoodsDiscountBean as a single discount label on the goods-detail coupon strip,
 * built from the bean's threshold and amount.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.TextView;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.GoodsDiscountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Describe:优惠券
 */
public class CouponGoodsDetailAdapter extends BaseQuickAdapter<GoodsDiscountBean, BaseViewHolder> {

    public CouponGoodsDetailAdapter() {
        super(R.layout.item_goods_detail_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDiscountBean item) {
        TextView tvTitle = helper.findView(R.id.tv_title);
        // Zero threshold gives "-" plus the amount. Otherwise the label is 满, the threshold, "-"
        // and the amount; for example, threshold 100 and amount 10 read as 满100-10 after price
        // formatting.
        if (BigDecimalUtils.compare(item.getAtLeast(), "0") == 0) {
            helper.setText(R.id.tv_title, "-" + MoneyUtils.getPrice(item.getMoney()));
        } else {
            helper.setText(R.id.tv_title, "满" + MoneyUtils.getPrice(item.getAtLeast()) + "-" + MoneyUtils.getPrice(item.getMoney()));
        }
    }

}
