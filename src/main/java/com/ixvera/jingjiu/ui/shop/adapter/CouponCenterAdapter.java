/*
 * Binds each CouponBean into a coupon-centre row showing amount, name, expiry date, usage scope
 * and spend threshold, and picks the row's look from the coupon's state string. The tv_type status
 * button is registered for child clicks, so taps on it reach the listener the host screen sets on
 * this adapter. State "0" gets the red-on-cream claimable style. "1", "2" and every other value
 * get the same grey style and differ only in their vertical label. The threshold text is written
 * after the style block, so it takes the colour that block chose.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

/**
 * Describe:优惠券
 */
public class CouponCenterAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Each row inflates item_goods_coupon; the state codes noted beside the click registration
     * match the four branches in convert.
     */
    public CouponCenterAdapter() {
        super(R.layout.item_goods_coupon);
        addChildClickViewIds(R.id.tv_type);//状态：0-未领取 1-已领取 2-已使用 其他-已过期
    }

    /**
     * Runs on every bind of a recycled holder, so each state branch resets all seven text colours,
     * the row background and the button background. This keeps a grey row from keeping the red
     * style of a coupon bound to the same holder earlier.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        ShapeTextView tvType = helper.getView(R.id.tv_type);
        LinearLayout linItem = helper.getView(R.id.lin_item);
        helper.setText(R.id.tv_money, MoneyUtils.getPrice(item.getMoney()) + "");
        // Appending "" makes a null coupon name show as the text "null" rather than failing.
        helper.setText(R.id.tv_title, item.getCouponName() + "");
        helper.setText(R.id.tv_time, "有效期至:" + item.getEndTime());

        // Only rangeType 1 reads as platform-wide; 0 or any other value shows the shop-restricted
        // label.
        if (item.getRangeType() == 1){
            helper.setText(R.id.tv_limit, "平台通用");
        } else {
            helper.setText(R.id.tv_limit, "指定店铺可用");
        }

        LogUtils.e("state = " + item.getState());
        // The literal comes first, so a null state does not throw and falls through to the expired
        // branch.
        if ("0".equals(item.getState())) {
            // Newlines between the characters stack the label vertically inside the narrow button.
            helper.setText(R.id.tv_type, "立\n即\n领\n取");
            linItem.setBackgroundResource(R.mipmap.ic_goods_coupon);
            helper.setTextColor(R.id.tv_currency, Color.parseColor("#D74941"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#D74941"));
            helper.setTextColor(R.id.tv_condition, Color.parseColor("#D74941"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFEFE0"));
            helper.setTextColor(R.id.tv_limit, Color.parseColor("#FFEFE0"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FFEFE0"));
            helper.setTextColor(R.id.tv_type, Color.parseColor("#CD3E35"));
            // The rounded background is rebuilt with a solid colour on each bind, because the
            // branches below set a white fill on the same view.
            tvType.getShapeDrawableBuilder().setRadius(20).setSolidColor(Color.parseColor("#FFEEDF"))
                    .intoBackground();
        } else if ("1".equals(item.getState())) {
            // A claimed coupon shares the expired background and grey palette; only the label
            // tells it apart from used or expired coupons.
            helper.setText(R.id.tv_type, "已\n领\n取");
            linItem.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            helper.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            tvType.getShapeDrawableBuilder().setRadius(20).setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        } else if ("2".equals(item.getState())) {
            helper.setText(R.id.tv_type, "已\n使\n用");
            linItem.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            helper.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            tvType.getShapeDrawableBuilder().setRadius(20).setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        } else {
            // Any state other than "0", "1" or "2", including null, is treated as expired.
            helper.setText(R.id.tv_type, "已\n过\n期");
            linItem.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            helper.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            tvType.getShapeDrawableBuilder().setRadius(20).setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        }


        // A compare result of 0 against "0" marks a coupon with no threshold. For example, atLeast
        // "100" makes the label read 满, then the formatted 100, then 可用.
        if (BigDecimalUtils.compare(item.getAtLeast(), "0") == 0) {
            helper.setText(R.id.tv_condition, "无门槛");
        } else {
            helper.setText(R.id.tv_condition, "满" + MoneyUtils.getPrice(item.getAtLeast()) + "可用");
        }
    }

}
