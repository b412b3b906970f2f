/*
 * Binds MessageBean items into item_message rows for interaction notices. Each row shows the
 * avatar, nickname, an action phrase chosen from msgType and mold, an optional comment text, a
 * date, and the related post's image and text. setType sets a list-wide mode that is read on every
 * bind, so call it before items are shown or refresh the list afterwards. The avatar, name, post
 * area and reply views are registered for child clicks, so taps on them reach the adapter's
 * child-click listener.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.message.bean.MessageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * List-wide mode: "0" hides the reply button on every row before the per-message rules run,
     * while null or any other value shows it.
     */
    private String type;

    public MessageAdapter() {
        super(R.layout.item_message);
        // Hosts tell which of these views was tapped by its id in the child-click listener.
        addChildClickViewIds(R.id.lin_dynamic, R.id.iv_avatar, R.id.tv_name,R.id.tv_reply);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // This only sets the default reply visibility; the msgType branches below override it. For
        // example, mode "0" with msgType "2" still ends up showing the reply button.
        if ("0".equals(type)) {
            helper.setGone(R.id.tv_reply, true);
        } else {
            helper.setGone(R.id.tv_reply, false);
        }
        RoundedImageView ivAvatar = helper.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(ivAvatar);
        helper.setText(R.id.tv_name, item.getNickName() + "");
        TextView tvType = helper.findView(R.id.tv_type);
        // msgType "1" and "5" map mold to the same phrases: "0" or an unknown value gives "liked
        // your post", "1" gives "collected", and "2" gives "liked your comment". Both hide the
        // reply button and the comment text.
        if ("1".equals(item.getMsgType())) {
            if ("0".equals(item.getMold())) {
                tvType.setText("赞了你的动态");
            } else if ("1".equals(item.getMold())) {
                tvType.setText("收藏了你的动态");
            } else if ("2".equals(item.getMold())) {
                tvType.setText("赞了你的评论");
            } else {
                tvType.setText("赞了你的动态");
            }
            helper.setGone(R.id.tv_reply, true);
            helper.setGone(R.id.tv_comment, true);
        }
        // Comment notices are the only ones that show the reply button and the backContent text,
        // whatever the list mode is.
        if ("2".equals(item.getMsgType())) {
            tvType.setText("评论了你的动态");
            helper.setGone(R.id.tv_reply, false);
            helper.setText(R.id.tv_comment, item.getBackContent() );
            helper.setGone(R.id.tv_comment, false);
        }
        if ("4".equals(item.getMsgType())) {
            tvType.setText("在动态中@了你");
            helper.setGone(R.id.tv_reply, true);
            helper.setGone(R.id.tv_comment,true);
            helper.setText(R.id.tv_comment, item.getBackContent()+"@"+ AccountManger.getInstance().getUserName());
        }
        if ("5".equals(item.getMsgType())) {

            if ("0".equals(item.getMold())) {
                tvType.setText("赞了你的动态");
            } else if ("1".equals(item.getMold())) {
                tvType.setText("收藏了你的动态");

            } else if ("2".equals(item.getMold())) {
                tvType.setText("赞了你的评论");
            } else {
                tvType.setText("赞了你的动态");
            }
            helper.setGone(R.id.tv_reply, true);
            helper.setGone(R.id.tv_comment, true);
        }
        helper.setText(R.id.tv_time, StringUtils.getYMD(item.getCreateTime()));
        RoundedImageView dynamic = helper.findView(R.id.iv_dynamic);
        // If the post image fails to load, ic_default_wide is shown instead; the avatar load above
        // has no such fallback.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getUrl())).error(R.mipmap.ic_default_wide).into(dynamic);
        // The text is cleared when empty so that a recycled row does not keep the previous item's
        // post text.
        if (!StringUtils.isEmpty(item.getVideoContent())){
            helper.setText(R.id.tv_dynamic, item.getVideoContent() + "");
        }else {
            helper.setText(R.id.tv_dynamic, "");
        }
    }
}
