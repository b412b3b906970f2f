/*
 * Binds each HomeNoticeBean into the item_home_notice layout for the marquee adapter, writing the
 * bean's noticeTitle plus one trailing space into the tv_text view through SpanUtils.
 */
package com.ixvera.jingjiu.ui.home;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.HomeNoticeBean;
import com.blankj.utilcode.util.SpanUtils;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class HomeNoticeAdapter extends CommonAdapter<HomeNoticeBean> {
    private Context mContext;


    public HomeNoticeAdapter(Context context, List<HomeNoticeBean> data) {
        super(context, R.layout.item_home_notice, data);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, HomeNoticeBean o, int position) {
        TextView tvText = holder.getView(R.id.tv_text);
        // A null noticeTitle is concatenated as the text "null", so the view would show "null ".
        SpanUtils.with(tvText)
                .append(o.noticeTitle + " ")
                .create();
    }
}
