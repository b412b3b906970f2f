/*
 * Binds saved delivery addresses into list rows: the receiver line with an optional label tag, the
 * joined address text, and a default-address toggle. Taps on edit, delete, the default text and
 * the select icon go out as child clicks, so the code that owns the adapter decides what each one
 * does. The adapter only reads each AddressBean and never changes it.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.AddressBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

/**
 * 地址列表adapter
 */

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_adddress);
        // These four ids are reported through the adapter's child-click listener instead of the
        // whole-row item click.
        addChildClickViewIds(R.id.tv_edit, R.id.tv_delete, R.id.tv_default, R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean bean) {
        TagTextView tvReceiverName = holder.getView(R.id.tv_name);
        String name = bean.getReciverName();

        String sex = "";
        // Sex "1" and "2" add a courtesy suffix; any other value, including null, adds nothing.
        // For example, a name, sex "2" and a phone number render as name + "(女士)" + two spaces +
        // phone.
        if ("1".equals(bean.getSex())) {
            sex = "(先生)";
        } else if ("2".equals(bean.getSex())) {
            sex = "(女士)";
        }
        tvReceiverName.setText(bean.getReciverName() + sex + "  " + bean.getReciverTelephone());

        // The tag is only built when a label exists, so rows without one show just the name line.
        if (!TextUtils.isEmpty(bean.getAddressLabel())) {
            TagConfig tagConfig = new TagConfig(Type.TEXT);
            tagConfig.setText(bean.getAddressLabel());
            // Paddings, radius and margin are given in dp and the size in sp, then converted to
            // pixels, so the tag scales with screen density and font settings.
            tagConfig.setLeftPadding(ConvertUtils.dp2px(5));
            tagConfig.setRightPadding(ConvertUtils.dp2px(5));
            tagConfig.setTopPadding(ConvertUtils.dp2px(1));
            tagConfig.setBottomPadding(ConvertUtils.dp2px(1));
            tagConfig.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_address_label_bg_address));
            tagConfig.setRadius(ConvertUtils.dp2px(2));
            tagConfig.setMarginRight(ConvertUtils.dp2px(10));
            tagConfig.setTextSize(ConvertUtils.sp2px(12));
            tagConfig.setTextColor(ContextCompat.getColor(getContext(), R.color.color_address_label_address));

            tvReceiverName.addTag(tagConfig);
        }

        // 详细地址
        holder.setText(R.id.tv_address, bean.getAreap() + bean.getAreac() + bean.getAreax() + bean.getDetailedAddress());

        ImageView ivSelect = holder.findView(R.id.iv_select);

        // Both branches set the icon and the text, so a recycled row never keeps the previous
        // address's default state.
        if (bean.isDefault) {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_select));
            holder.setText(R.id.tv_default, "默认地址");
        } else {
            ivSelect.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_unselect));
            holder.setText(R.id.tv_default, "设为默认");
        }
    }
}
