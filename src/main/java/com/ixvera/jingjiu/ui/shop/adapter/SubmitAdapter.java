/*
 * Renders one shop group of an order being submitted: a nested list of its goods, the shop totals,
 * freight, point deductions, coupon and invoice labels, and a remark box. Clicks on the coupon,
 * freight, deduction, invoice and integral views are registered as child clicks, so the host
 * handles them through the adapter's child-click listener. The remark box writes each edit
 * straight back into the bound SubmitBean, so the bean list, not the view, holds what the user
 * typed.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.BigDecimalUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.adapter.OrderGoodsAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.shop.bean.SubmitBean;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubmitAdapter extends BaseQuickAdapter<SubmitBean, BaseViewHolder> {

    public SubmitAdapter() {
        super(R.layout.item_submit);
        addChildClickViewIds(R.id.lin_coupon,R.id.select_coupon, R.id.tv_deliver, R.id.tv_deduct, R.id.tv_select_invoice, R.id.tv_select_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitBean item) {

        RecyclerView rv_goods = helper.findView(R.id.rv_goods);
        // A new layout manager and OrderGoodsAdapter are created on every bind, so a recycled row
        // never shows the goods of its previous shop.
        rv_goods.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter();
        rv_goods.setAdapter(orderGoodsAdapter);
        // The cart list is copied into a new list before setNewInstance, so the inner adapter does
        // not hold the bean's own list; the cart list must be non-null, as ArrayList.addAll throws
        // on null.
        List<OrderGoodsBean> goodsBeans = new ArrayList<>();
        goodsBeans.addAll(item.getCartList());
        orderGoodsAdapter.setNewInstance(goodsBeans);
        helper.setText(R.id.tv_name, item.getShopName() + "");
        helper.setText(R.id.tv_total_price, "¥" + item.getShopTotalMoney());
        helper.setText(R.id.tv_number, "共" + item.getNum() + "件,合计");
        helper.setText(R.id.tv_pay_price, item.getPayMoney() + "");

        helper.setText(R.id.tv_icon, "积分(共" + item.getPointBalanceNum() + "个)");
        helper.setText(R.id.tv_integral, "积分(余额" + item.getScorePointBalanceNum() + ")");


        // Freight that BigDecimalUtils compares equal to "0" shows as free shipping; any other
        // value, for example 12.00, shows as ¥12.00.
        if (BigDecimalUtils.compare("0", item.getFreight()) == 0) {
            helper.setText(R.id.tv_deliver, "包邮");
        } else {
            helper.setText(R.id.tv_deliver, "¥" + item.getFreight());

        }
        // The label stays blank while the point count compares equal to zero; otherwise it shows
        // the money total, not the point count.
        if(BigDecimalUtils.compare("0", item.getPointDeductionNum()) == 0){
            helper.setText(R.id.tv_deduct, "");

        }else {
            helper.setText(R.id.tv_deduct, "¥" + item.getDeductionTotal());

        }
        // Score points follow the same rule: a zero count blanks the label, and any other count
        // shows the score deduction total.
        if(BigDecimalUtils.compare("0", item.getScorePointDeductionNum()) == 0){
            helper.setText(R.id.tv_select_integral, "");

        }else {
            helper.setText(R.id.tv_select_integral, "¥" + item.getScoreDeductionTotal());

        }

        LinearLayout linCoupon = helper.findView(R.id.lin_coupon);
        TextView selectCoupon = helper.findView(R.id.select_coupon);

        TextView tvCoupon = helper.findView(R.id.tv_coupon);
        // Without a coupon id only the select prompt shows; with one, the coupon row replaces it,
        // so couponMoney 5 is shown as 优惠5元.
        if (StringUtils.isEmpty(item.getCouponId())) {
            linCoupon.setVisibility(View.GONE);
            selectCoupon.setVisibility(View.VISIBLE);
        } else {
            linCoupon.setVisibility(View.VISIBLE);
            selectCoupon.setVisibility(View.GONE);
            tvCoupon.setText("优惠" + item.getCouponMoney() + "元");

        }
        if (item.getUserInvoice() == null) {
            helper.setText(R.id.tv_select_invoice, "不开发票");
        } else {
            // Title type 1 is labelled personal; every other value is labelled as a company.
            if (item.getUserInvoice().getTitleType() == 1) {
                helper.setText(R.id.tv_select_invoice, item.getUserInvoice().getTitleName() + "-个人");

            } else {
                helper.setText(R.id.tv_select_invoice, item.getUserInvoice().getTitleName() + "-企业");

            }
        }
        EditText edtRemark = helper.findView(R.id.edt_remark);
        // The previous watcher is kept in a view tag. Removing it before setText stops a recycled
        // EditText from writing this item's text into the bean it was bound to before.
        Object oldWatcher = edtRemark.getTag(R.id.edt_remark);
        if (oldWatcher instanceof TextWatcher) {
            edtRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is attached, so filling the box does not cause a
        // write-back.
        edtRemark.setText(item.getRemark());
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change overwrites the bean's remark with the whole current text.
                item.setRemark(s.toString() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtRemark.addTextChangedListener(remarkWatcher);
        // Stored here so the next bind of this view can find and remove it.
        edtRemark.setTag(R.id.edt_remark, remarkWatcher);
    }
}
