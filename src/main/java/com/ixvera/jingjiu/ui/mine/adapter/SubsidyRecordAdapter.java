/*
 * Lists subsidy credit entries from IntegralBean rows with their time, title and an amount
 * prefixed by +, and hides the divider under the final row.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import androidx.annotation.NonNull;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SubsidyRecordAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    public SubsidyRecordAdapter() {
        super(R.layout.item_subsidy_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntegralBean item) {
        // getItemPosition finds the bean in the data list, so only the last row drops view_line.
        // With 5 items, the one at index 4 has no divider.
        if (getItemPosition(item) == getItemCount() - 1) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setGone(R.id.view_line, false);
        }
        holder.setText(R.id.tv_time, "" + item.getCreateTime());
        holder.setText(R.id.tv_type, "" + item.getTitle());
        holder.setText(R.id.tv_integral, "+" + item.getChangeMoney());
    }
}
