/*
 * Lists bound bank cards with a masked number and exposes the unbind text as a child click.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.BankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {

    public BankAdapter() {
        super(R.layout.item_bank);
        addChildClickViewIds(R.id.tv_unbink);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankBean bean) {
        holder.setText(R.id.tv_name, bean.getBankName() + "");
        // Longer numbers keep only their last four digits, so "6222021234" shows as "**** ****
        // 1234". Numbers of four characters or fewer are shown whole after the mask, and a null
        // number shows as "null".
        if (!StringUtils.isEmpty(bean.getBankNo()) && bean.getBankNo().length() > 4) {

            holder.setText(R.id.tv_id, "**** **** " + bean.getBankNo().substring(bean.getBankNo().length() - 4));
        }else{
            holder.setText(R.id.tv_id, "**** **** " +  bean.getBankNo());
        }

    }
}
