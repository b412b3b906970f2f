/*
 * Binds a contact list grouped into sections by user group id. A section header shows above the
 * first item of each group. Rows show avatar, nickname and a gender icon. When type is "2", a
 * selection mark shows for multi-select mode.
 */
package com.ixvera.jingjiu.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.message.bean.MailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @ClassName: MailAdapter
 */
public class MailAdapter extends BaseQuickAdapter<MailBean, BaseViewHolder> {
    /**
     * List mode set by the host; "2" shows the selection marks, and any other value, including
     * null, hides them.
     */
    private String type ;

    public void setType(String type) {
        this.type = type;
    }

    public MailAdapter() {
        super(R.layout.item_contact);

    }

    @Override
    protected void convert(BaseViewHolder holder, MailBean item) {
        String sortKey = String.valueOf(item.getUserGroupId());
        // Shows the tag when this item starts a new group. For ids A, A, B, headers appear at
        // positions 0 and 2.
        if (!letterCompareSection(getItemPosition(item))) {
            holder.setText(R.id.tv_item_tag, sortKey);
            holder.findView(R.id.tv_item_tag).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_item_tag).setVisibility(View.GONE);
        }

        holder.setText(R.id.name, item.getNickName() + "");

        RoundedImageView avatar = holder.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(avatar);

        ImageView ivGender = holder.findView(R.id.iv_gender);
        // Empty sex hides the icon. "1" shows the man icon, "2" the woman icon, and any other
        // value hides it.
        if (StringUtils.isEmpty(item.getSex())) {
            ivGender.setVisibility(View.GONE);
        } else {
            ivGender.setVisibility(View.VISIBLE);
            if ("1".equals(item.getSex())) {
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_man));
            } else if ("2".equals(item.getSex())) {
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageDrawable(getContext().getDrawable(R.mipmap.ic_gender_woman));
            } else {
                ivGender.setVisibility(View.GONE);
            }
        }

        ImageView ivSelect = holder.getView(R.id.iv_select);
        if ("2".equals(type)){
            holder.setGone(R.id.iv_select,false);
        }else {
            holder.setGone(R.id.iv_select,true);

        }

        // The icon reflects the item's own selected flag, so the host toggles selection on the
        // bean and rebinds the row.
        if (item.isSelect()) {
            ivSelect.setImageResource(R.mipmap.ic_edit_select);
        } else {
            ivSelect.setImageResource(R.mipmap.ic_edit_unselect);
        }
    }

    /**
     * Returns true when the item has the same group id as the one before it. Position 0 always
     * returns false, so the first row always gets a header.
     */
    private Boolean letterCompareSection(int position) {
        if (position == 0) {
            return false;
        }
        return getData().get(position).getUserGroupId().equals(getData().get(position - 1).getUserGroupId());
    }

}
