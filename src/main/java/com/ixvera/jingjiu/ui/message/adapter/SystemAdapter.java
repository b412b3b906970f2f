/*
 * Binds SystemBean notices into item_system rows, showing the title, the body text, the raw
 * createTime string and an unread marker.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.message.bean.SystemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SystemAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {

    public SystemAdapter() {
        super(R.layout.item_system);
    }



    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        helper.setText(R.id.tv_title, item.noticeContent.title + "");
        // The info field is preferred and content is used when info is empty. noticeContent must
        // be present, because its fields are read directly.
        if(!StringUtils.isEmpty(item.noticeContent.info)){
            helper.setText(R.id.tv_content, item.noticeContent.info);
        }else{
            helper.setText(R.id.tv_content, item.noticeContent.content);
        }

        helper.setText(R.id.tv_time, item.createTime + "");
        // The read_state marker is visible only for notices not yet read.
        if (item.isRead) {
            helper.findView(R.id.read_state).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.read_state).setVisibility(View.VISIBLE);
        }
    }
}
