/*
 * Binds each reply in a review thread into item_evaluate_list, showing the avatar loaded by URL,
 * the time, the member name and the content. It reads the bean's public fields directly.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateReplyListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Describe:评论列表
 */
public class EvaluateReplyListAdapter extends BaseQuickAdapter<EvaluateReplyListBean, BaseViewHolder> {

    public EvaluateReplyListAdapter() {
        super(R.layout.item_evaluate_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateReplyListBean item) {
        RoundedImageView ivHeader = helper.findView(R.id.iv_header);
        ImageLoader.loadNetImage(getContext(), BaseRequestApi.getImageUrl(item.avatar), ivHeader);
        helper.setText(R.id.tv_time, item.createTime + "");

        helper.setText(R.id.tv_name, item.memberName + "");
        // Appending "" makes a null name or content show as the text "null".
        helper.setText(R.id.tv_content, item.content + "");

    }
}
