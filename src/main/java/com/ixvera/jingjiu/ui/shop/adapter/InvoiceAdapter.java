/*
 * Binds InvoiceBean entries into invoice-title rows showing the title type, the name, email and
 * phone, a default-title marker and a selection check icon. An edit button is registered for child
 * clicks so the host can tell edits apart from row taps. All display comes from the bean's fields,
 * so the host changes a bean's selection flag and rebinds to move the check mark.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {
    public InvoiceAdapter() {
        super(R.layout.item_invoice);
        // Taps on tv_edit go to the host's child-click listener rather than only to the row click
        // listener.
        addChildClickViewIds(R.id.tv_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceBean item) {
        TextView tv_invoice_type = holder.getView(R.id.tv_invoice_type);
        TextView tv_company_name = holder.getView(R.id.tv_company_name);
        TextView tv_email = holder.getView(R.id.tv_email);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        ImageView iv_select = holder.getView(R.id.iv_select);
        ImageView iv_default = holder.getView(R.id.iv_default);
        // Only titleType 1 gives the "personal" label; every other value, including 0 and unknown
        // codes, gives "enterprise".
        if (item.getTitleType() == 1) {
            tv_invoice_type.setText("个人");
            tv_invoice_type.setBackground(getContext().getDrawable(R.drawable.shape_company_invoice));
        } else {
            tv_invoice_type.setText("企业");
            tv_invoice_type.setBackground(getContext().getDrawable(R.drawable.shape_personal_invoice));
        }
        // Each text uses an empty-string prefix, so a null field shows as null.
        tv_company_name.setText("" + item.getTitleName());
        tv_email.setText("" + item.getMail());
        tv_phone.setText("" + item.getContactPhone());

        // Only defaultFlag 1 shows the marker; GONE rather than INVISIBLE removes its space from
        // the row for any other value.
        if (item.getDefaultFlag() == 1) {
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }

        // Both branches set an icon, so recycled rows never keep the previous invoice's check
        // state.
        if (item.isSelect()) {
            iv_select.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_select));
        } else {
            iv_select.setImageDrawable(getContext().getDrawable(R.mipmap.ic_edit_unselect));
        }

    }

}
