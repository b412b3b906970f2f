/*
 * Lists logistics companies in item_select_logistics_company, writing each CompanyBean's delivery
 * name into tv_type_name.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.CompanyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CompanyAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    public CompanyAdapter() {
        super(R.layout.item_select_logistics_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        TextView companyName = helper.findView(R.id.tv_type_name);
        // The name is set as the getter returns it, without the string conversion the other
        // adapters apply.
        companyName.setText(item.getDvyName());
    }
}
