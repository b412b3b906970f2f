/*
 * Shows each TopicBean as a row whose title is prefixed with "#" and whose use count is followed
 * by a heat label.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.TopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TalkAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TalkAdapter() {
        super(R.layout.item_talk);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicBean item) {
        holder.setText(R.id.tv_title, "#" + item.getTopicTitle());
        holder.setText(R.id.tv_num, item.getUseNum() + "热度");

    }
}
