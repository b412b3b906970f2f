/*
 * Renders filter options as chips whose title comes from the bean and whose look follows its
 * select flag. Selected chips get the theme background with white text; the rest get a light
 * background with dark text.
 */
package com.ixvera.jingjiu.ui.store_manage.adapter;

import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.store_manage.bean.ScreenTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScreenTypeAdapter extends BaseQuickAdapter<ScreenTypeBean, BaseViewHolder> {

    public ScreenTypeAdapter() {
        super(R.layout.item_screen_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScreenTypeBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());

        // This is the same view as the title just set, and styling it in both branches resets
        // recycled rows.
        TextView textView = holder.getView(R.id.tv_title);
        if (bean.isSelect()) {
            textView.setBackground(getContext().getDrawable(R.drawable.shape_round_8radius_theme));
            textView.setTextColor(getContext().getColor(R.color.white));
        } else {
            textView.setBackground(getContext().getDrawable(R.drawable.shape_round_8radius_f8f8f8));
            textView.setTextColor(getContext().getColor(R.color.color_333333));
        }

    }
}
