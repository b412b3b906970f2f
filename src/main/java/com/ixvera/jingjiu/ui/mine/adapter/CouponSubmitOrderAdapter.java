/*
 * Binds CouponBean rows into item_goods_coupon and styles each one by its isClecked flag. The text
 * fields are set first: amount, name, expiry, range and spend threshold. Then one of two complete
 * styles is applied: a grey look with a white rounded tv_type background for the flagged coupon,
 * or a red and cream look with a tinted background for the rest. Each style sets every text color
 * and the background, so recycled rows never mix the two.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

public class CouponSubmitOrderAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponSubmitOrderAdapter() {
        super(R.layout.item_goods_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        ShapeTextView shapeTextView = helper.getView(R.id.tv_type);
        LinearLayout linearLayout = helper.getView(R.id.lin_item);
        helper.setText(R.id.tv_money, MoneyUtils.getPrice(item.getMoney()) + "");
        helper.setText(R.id.tv_title, item.getCouponName() + "");
        helper.setText(R.id.tv_time, "有效期:" + item.getEndTime());
        // Only range type 1 shows the platform-wide label; any other value shows the shop-limited
        // one.
        if (item.getRangeType() == 1) {
            helper.setText(R.id.tv_limit, "平台通用");
        } else {
            helper.setText(R.id.tv_limit, "指定店铺可用");
        }
        // A compare result of 0 against "0" is treated as no minimum spend. Any other result shows
        // the threshold wrapped as "满…可用".
        if (BigDecimalUtils.compare(item.getAtLeast(), "0") == 0) {
            helper.setText(R.id.tv_condition, "无门槛");
        } else {
            helper.setText(R.id.tv_condition, "满" + MoneyUtils.getPrice(item.getAtLeast()) + "可用");
        }

        // Only the exact string "1" counts as selected. Null or any other value falls into the
        // unselected style.
        if ("1".equals(item.getIsClecked())) {
            helper.setText(R.id.tv_type, "已\n选\n择");
            linearLayout.setBackgroundResource(R.mipmap.ic_goods_coupon_expire);
            helper.setTextColor(R.id.tv_currency, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_condition, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_limit, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            // The ShapeTextView background is rebuilt on every bind with radius 20, so its fill
            // always matches the current branch rather than one left by an earlier item.
            shapeTextView.getShapeDrawableBuilder()
                    .setRadius(20)
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        } else {
            helper.setText(R.id.tv_type, "立\n即\n使\n用");
            linearLayout.setBackgroundResource(R.mipmap.ic_goods_coupon);
            helper.setTextColor(R.id.tv_currency, Color.parseColor("#D74941"));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#D74941"));
            helper.setTextColor(R.id.tv_condition, Color.parseColor("#D74941"));
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFEFE0"));
            helper.setTextColor(R.id.tv_limit, Color.parseColor("#FFEFE0"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FFEFE0"));
            helper.setTextColor(R.id.tv_type, Color.parseColor("#CD3E35"));
            shapeTextView.getShapeDrawableBuilder()
                    .setRadius(20)
                    .setSolidColor(Color.parseColor("#FFEEDF"))
                    .intoBackground();
        }
    }
}
