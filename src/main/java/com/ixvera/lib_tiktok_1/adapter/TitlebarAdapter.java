/*
 * Renders tab titles from TabBean items in rows of tab_titlebar_item; the selected tab gets larger
 * bold text and a visible indicator image, the others smaller regular text with the indicator
 * hidden.
 */
package com.ixvera.lib_tiktok_1.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TitlebarAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public TitlebarAdapter() {
        super(R.layout.tab_titlebar_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabBean item) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(item.getName());
        // Both branches set size, typeface and indicator, so a reused row never keeps the previous
        // tab's selected look.
        if (item.isSelect()) {
            textView.setTextSize(18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.setVisible(R.id.iv, true);
        } else {
            textView.setTextSize(14);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setVisible(R.id.iv, false);
        }
    }

}
