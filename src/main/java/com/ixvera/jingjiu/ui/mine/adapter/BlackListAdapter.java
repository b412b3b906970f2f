/*
 * Binds blocked users into rows with avatar, nickname and a gender icon, and reports the delete
 * text as a child click so the owning screen can remove the entry.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.BlackListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {

    public BlackListAdapter() {
        super(R.layout.item_blacklist);
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlackListBean bean) {
        RoundedImageView ivAvatar = holder.findView(R.id.iv_avatar);
        // The avatar key is turned into a URL by BaseRequestApi, and the wide default picture
        // shows if loading fails.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(bean.getAvatar())).error(R.mipmap.ic_default_wide).into(ivAvatar);

        holder.setText(R.id.avatar,bean.getNickName());

       ImageView ivGender = holder.findView(R.id.iv_gender);
        // Sex "1" and "2" pick the matching icon; any other value hides the icon, so a recycled
        // row never shows a stale gender.
        if ("1".equals(bean.getSex())){
            Glide.with(getContext()).load(R.mipmap.ic_gender_man).into(ivGender);
            ivGender.setVisibility(View.VISIBLE);
        }else if("2".equals(bean.getSex())){
            Glide.with(getContext()).load(R.mipmap.ic_gender_woman).into(ivGender);
            ivGender.setVisibility(View.VISIBLE);
        }else{
            ivGender.setVisibility(View.GONE);
        }

    }
}
