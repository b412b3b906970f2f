/*
 * Binds saved invoice titles for management, each showing its kind, name, phone, email and whether
 * it is the default. Taps on the default switch, delete and edit controls are passed to the host's
 * child click listener, which handles the actions by position.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InvoiceManagementAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {
    public InvoiceManagementAdapter() {
        super(R.layout.item_invoice_maneger_layout);
        // Registering these three ids is what makes their taps reach the host's child click
        // listener.
        addChildClickViewIds(R.id.lin_default, R.id.tv_delete, R.id.tv_editor);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        TextView tvInvoiceType = helper.getView(R.id.tv_invoice_type);
        TextView tvCompanyName = helper.getView(R.id.tv_company_name);
        TextView tvEmail = helper.getView(R.id.tv_email);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        TextView tvDefault = helper.getView(R.id.tv_default);

        //设置发票类型
        if (item.getTitleType() == 1) {
            tvInvoiceType.setText("个人");
            tvInvoiceType.setBackground(getContext().getDrawable(R.drawable.shape_company_invoice));
        } else {
            tvInvoiceType.setText("企业");
            tvInvoiceType.setBackground(getContext().getDrawable(R.drawable.shape_personal_invoice));
        }

        //公司名称
        tvCompanyName.setText("" + item.getTitleName());
//联系电话
        tvPhone.setText("" + item.getContactPhone());
//联系邮箱
        tvEmail.setText("" + item.getMail());
//是否设置默认
        if (item.getDefaultFlag() == 1) {
            tvDefault.setText("默认发票");
            Glide.with(getContext()).load(R.mipmap.ic_edit_select).into(ivSelect);
        } else {
            tvDefault.setText("设为默认");
            Glide.with(getContext()).load(R.mipmap.ic_edit_unselect).into(ivSelect);
        }

    }
}
