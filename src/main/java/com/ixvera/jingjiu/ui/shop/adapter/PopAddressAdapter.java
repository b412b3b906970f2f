/*
 * Binds AddressBean entries into a popup list, each row showing one joined address line and a
 * selection icon. The host marks the chosen address through the bean's select flag and rebinds.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PopAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public PopAddressAdapter() {
        super(R.layout.item_pop_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        ((TextView) holder.findView(R.id.tv_address)).setText(item.getAreap() + item.getAreac() + item.getAreax() + "" + item.getDetailedAddress());
        ImageView iv_select = holder.findView(R.id.iv_select);
        // Both branches set an icon, so recycled rows never keep the previous row's state.
        if (item.isSelect()) {
            iv_select.setImageResource(R.mipmap.ic_edit_select);
        } else {
            iv_select.setImageResource(R.mipmap.ic_edit_unselect);
        }
    }

}
