/*
 * Binds store-page reviews into item_goods_evaluate_store rows. Each row shows the avatar, time,
 * text or a placeholder, a summary of the goods bought, the star score and an optional photo grid.
 * tv_spec is registered for child clicks, so the host screen handles taps on that summary.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.view.View;

import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.view.CustomRatingBar;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.shop.bean.EvaluateBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.ninegrid.preview.NineGridViewClickAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:评论
 */
public class EvaluateStoreAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {

    public EvaluateStoreAdapter() {
        super(R.layout.item_goods_evaluate_store);
        addChildClickViewIds(R.id.tv_spec);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        RoundedImageView ivHeader = helper.findView(R.id.iv_header);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar())).into(ivHeader);
        helper.setText(R.id.tv_time, item.getCreateTime() + "");

        if (StringUtils.isEmpty(item.getContent())){
            helper.setText(R.id.tv_content, "此用户没有填写评价");
        } else {
            helper.setText(R.id.tv_content, item.getContent() + "");
        }

        // getGoodsName must be non-null, since its length is read here. Names over 8 characters
        // are cut to their first 8 plus "...". For example, a 10-character name shows 8
        // characters, then "...", then " ￥" and the price; names of 8 or fewer characters appear
        // whole.
        String content = "已消费";
        if (item.getGoodsName().length() > 8) {
            content = content + "：" + item.getGoodsName().substring(0, 8) + "..." + " ￥" + item.getGoodsPrice();
        } else {
            content = content + "：" + item.getGoodsName() + " ￥" + item.getGoodsPrice();
        }
        helper.setText(R.id.tv_spec, content + "");
        CustomRatingBar ratingBar = helper.findView(R.id.ratingbar);
        ratingBar.setStar(item.getEvaluateScores());
        ratingBar.setClickable(false);
        helper.setText(R.id.tv_name, item.getMemberName());

        // Same comma-split rule as the product review list: each entry becomes one ImageInfo with
        // identical full and thumbnail URLs, and an empty or null field hides the grid.
        NineGridView ngvMoreImage = helper.findView(R.id.nv_pic);
        List<ImageInfo> imageInfo = new ArrayList<>();
        if (StringUtils.isEmpty(item.getImage())) {
            ngvMoreImage.setVisibility(View.GONE);
        } else {
            ngvMoreImage.setVisibility(View.VISIBLE);
            String[] images = item.getImage().split(",");
            for (int i = 0; i < images.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(BaseRequestApi.getImageUrl(images[i]));
                info.setThumbnailUrl(BaseRequestApi.getImageUrl(images[i]));
                imageInfo.add(info);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getContext(), imageInfo);
            ngvMoreImage.setAdapter(adapter);
        }
    }
}
