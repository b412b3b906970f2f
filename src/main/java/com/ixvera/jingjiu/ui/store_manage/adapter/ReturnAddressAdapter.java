/*
 * Lists return addresses for selection, showing the joined address text and marking the selected
 * entry with darker text and a selected icon.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.ReturnAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReturnAddressAdapter extends BaseQuickAdapter<ReturnAddressBean, BaseViewHolder> {

    public ReturnAddressAdapter() {
        super(R.layout.item_pop_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReturnAddressBean bean) {
        TextView textView = holder.findView(R.id.tv_address);
        // Province, city, area and address are joined with no separator; a null part appears as
        // the text null.
        textView.setText("" + bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddr());

        ImageView imageView = holder.findView(R.id.iv);
        // Both branches set the color and the icon, so a recycled row never keeps the previous
        // item's selection look.
        if (bean.isSelect()) {
            textView.setTextColor(getContext().getColor(R.color.color_333333));
            imageView.setImageResource(R.mipmap.ic_address_select);
        } else {
            textView.setTextColor(getContext().getColor(R.color.color_999999));
            imageView.setImageResource(R.mipmap.ic_address_unselect);
        }
    }
}
