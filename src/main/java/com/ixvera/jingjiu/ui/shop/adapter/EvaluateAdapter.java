/*
 * Binds product reviews into item_goods_evaluate rows: avatar, time, text or a placeholder, SKU,
 * star score and an optional nine-grid of photos. The type field decides whether the reply and
 * like area is shown. When it is shown, the row also shows the like icon state and the reply
 * count. Taps on ll_comment_like go to the host's child-click listener.
 */
package com.ixvera.jingjiu.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.base.imageload.ImageLoader;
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
public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the reply and like area stays hidden until the host sets a non-zero value.
     */
    private int type;//0时隐藏评论和点赞

    public int getType() {
        return type;
    }

    /**
     * Only stores the value; rows already bound keep their old visibility until the adapter
     * rebinds them.
     */
    public void setType(int type) {
        this.type = type;
    }

    public EvaluateAdapter() {
        super(R.layout.item_goods_evaluate);
        addChildClickViewIds(R.id.ll_comment_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean item) {
        RoundedImageView ivHeader = helper.findView(R.id.iv_header);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar()))
                .into(ivHeader);
        helper.setText(R.id.tv_time, item.getCreateTime() + "");

        // StringUtils.isEmpty is true for null or "", so both show the placeholder text.
        if (StringUtils.isEmpty(item.getContent())){
            helper.setText(R.id.tv_content, "此用户没有填写评价");
        } else {
            helper.setText(R.id.tv_content, item.getContent() + "");
        }
        helper.setText(R.id.tv_spec, item.getSkuName() + "");
        CustomRatingBar ratingBar = helper.findView(R.id.ratingbar);
        ratingBar.setStar(item.getEvaluateScores());
        ratingBar.setClickable(false);
        helper.setText(R.id.tv_name, item.getMemberName());

        NineGridView ngvMoreImage = helper.findView(R.id.nv_pic);
        List<ImageInfo> imageInfo = new ArrayList<>();
        // The image field is a comma-separated list. "a.jpg,b.jpg" yields two ImageInfo entries,
        // each using the same resolved URL for the full image and the thumbnail. A fresh list and
        // grid adapter are made on every bind.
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

        LinearLayout llComment = helper.getView(R.id.ll_comment);
        LinearLayout llCommentLike = helper.getView(R.id.ll_comment_like);
        ImageView ivLike = helper.getView(R.id.iv_comment_like);
        // INVISIBLE rather than GONE keeps the area's space, so row height is the same whichever
        // type is set.
        if (type == 0) {
            llComment.setVisibility(View.INVISIBLE);
            llCommentLike.setVisibility(View.INVISIBLE);
        } else {
            llComment.setVisibility(View.VISIBLE);
            llCommentLike.setVisibility(View.VISIBLE);

            // Only "1" shows the selected icon; null or any other value shows the plain one, which
            // resets recycled rows.
            if ("1".equals(item.getIsLike())) {
                ImageLoader.loadLocalImage(getContext(), ivLike,
                        R.mipmap.ic_square_like_select, R.mipmap.ic_square_like_select);
            } else {
                ImageLoader.loadLocalImage(getContext(), ivLike,
                        R.mipmap.ic_square_like, R.mipmap.ic_square_like);
            }

            // A count of 3 shows "3"; 0 or a negative count shows the 评论 label instead.
            if (item.getEvaluateReplySum() > 0) {
                helper.setText(R.id.tv_comment_num, item.getEvaluateReplySum() + "");
            } else {
                helper.setText(R.id.tv_comment_num, "评论");
            }
        }
    }
}
