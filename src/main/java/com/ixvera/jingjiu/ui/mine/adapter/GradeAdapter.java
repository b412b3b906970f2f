/*
 * Shows the list of membership grades with each grade's name, description and picture. A grade is
 * marked with the unlock label only when its usable flag is "1".
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.view.View;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.GradeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GradeAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {
    public GradeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        // Prefixing an empty string makes the values text, so a null name or description is shown
        // as null.
        helper.setText(R.id.tv_level, "" + item.getRuleName());
        helper.setText(R.id.tv_desc, "" + item.getLevelDesc());

        RoundedImageView ivLevel = helper.findView(R.id.iv_level);
        // The image path is turned into a full URL by BaseRequestApi.getImageUrl before Glide
        // loads it.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getImage())).into(ivLevel);
        // The string literal is compared first, so a null flag counts as not usable and hides the
        // label.
        if ("1".equals(item.getUseAbel())) {
            helper.findView(R.id.tv_unlock).setVisibility(View.VISIBLE);
        } else {
            helper.findView(R.id.tv_unlock).setVisibility(View.GONE);
        }
    }
}
