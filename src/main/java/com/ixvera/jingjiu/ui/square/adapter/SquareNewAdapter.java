/*
 * Binds each post in a square feed to an item_square_follow row. A row shows the author header, a
 * follow label, like, collect, share and comment counters, and either an image grid or a video
 * cover. It may also show a horizontal goods strip and a caption with a clickable mention and
 * topic. The owner passes a GoodsClick receiver, may chain setFormType, and handles the child-view
 * clicks registered in the constructor. Goods, mention and topic taps are forwarded to GoodsClick
 * by listeners created in convert.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.adapter.SquareGoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.ninegrid.preview.NineGridViewClickAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SquareNewAdapter extends BaseQuickAdapter<SquareBean, BaseViewHolder> {
    /**
     * Receiver called by the goods-item, mention and topic click listeners that convert creates on
     * each bind.
     */
    private GoodsClick goodsClick;

    /**
     * Returns this so it can be chained after the constructor. convert reads formType on every
     * bind, so only rows bound after the call use the new value.
     */
    public SquareNewAdapter setFormType(int formType) {
        this.formType = formType;
        return this;
    }

    private int formType;

    public SquareNewAdapter( GoodsClick goodsClick) {
        super(R.layout.item_square_follow);
        this.goodsClick = goodsClick;
        // Taps on these four views go to the child click listener the owner sets on the adapter,
        // not to GoodsClick.
        addChildClickViewIds(R.id.tv_follow, R.id.tv_like, R.id.tv_collection, R.id.iv_avatar);
    }

    @Override
    protected void convert(BaseViewHolder holder, SquareBean squareFollowBean) {
        holder.setText(R.id.tv_name, squareFollowBean.getNickName());
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(squareFollowBean.getCreateTime()));
        holder.setText(R.id.tv_location, squareFollowBean.getAddress());
        RoundedImageView imageView = holder.findView(R.id.iv_avatar);
        // If the avatar fails to load, the wide default picture is shown instead.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(squareFollowBean.getAvatar())).error(R.mipmap.ic_default_wide).into(imageView);
        if (formType == 1) {
            holder.setGone(R.id.tv_follow, true);
        } else {
            holder.setGone(R.id.tv_follow, false);
        }
        // This overrides the formType-only choice just above. The follow label ends up hidden when
        // the post belongs to the signed-in user or formType is 1, and shown otherwise.
        // getUserId() must be non-null because equals is called on it.
        if (squareFollowBean.getUserId().equals(AccountManger.getInstance().getUserId())) {
            holder.setGone(R.id.tv_follow, true);
        } else {
            holder.setGone(R.id.tv_follow, formType == 1);
        }

        // The follow label text depends on isCollect, while the collection icon below depends on
        // isCollection.
        if (squareFollowBean.isCollect()) {
            holder.setText(R.id.tv_follow, "已关注");
        } else {
            holder.setText(R.id.tv_follow, "+关注");
        }
        if (TextUtils.isEmpty(squareFollowBean.getAddress())) {
            holder.setGone(R.id.ll_location, true);
        } else {
            holder.setGone(R.id.ll_location, false);
        }
        // These icons are loaded again on every bind. setBounds is required because
        // setCompoundDrawables draws each drawable within its current bounds, and without bounds
        // the icon would take up no space.
        Drawable likeDrawable = getContext().getDrawable(R.mipmap.ic_square_like);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        Drawable likedDrawable = getContext().getDrawable(R.mipmap.ic_square_like_select);
        likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
        Drawable collectDrawable = getContext().getDrawable(R.mipmap.ic_square_collection_no);
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
        Drawable collectedDrawable = getContext().getDrawable(R.mipmap.ic_square_collection);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(), collectedDrawable.getMinimumHeight());
        TextView tvLike = holder.findView(R.id.tv_like);
        if (squareFollowBean.isLike()) {

            tvLike.setCompoundDrawables(likedDrawable, null, null, null);

        } else {
            tvLike.setCompoundDrawables(likeDrawable, null, null, null);

        }
        // Appending "" makes a String, so setText receives text whatever type the count has.
        tvLike.setText(squareFollowBean.getLikeNum() + "" + "");

        TextView tvCollection = holder.findView(R.id.tv_collection);
        if (squareFollowBean.isCollection()) {

            tvCollection.setCompoundDrawables(collectedDrawable, null, null, null);

        } else {
            tvCollection.setCompoundDrawables(collectDrawable, null, null, null);

        }
        tvCollection.setText(squareFollowBean.getCollectionNum() + "" + "");
        holder.setText(R.id.tv_share, squareFollowBean.getShareNum() + "" + "");
        holder.setText(R.id.tv_comment, squareFollowBean.getReplyNum() + "" + "");
        NineGridView mPicGrid = holder.findView(R.id.nv_pic);
        RecyclerView mRV = holder.findView(R.id.rv_goods);
        RelativeLayout rel_video = holder.findView(R.id.rel_video);
        RoundedImageView videoImg = holder.findView(R.id.video_img);
        // Video type "1" is handled as a picture post. Each getVideoUrl entry becomes one grid
        // image, used as both thumbnail and full image, so getVideoUrl() must be non-null in this
        // branch. Any other value shows the video cover instead.
        if ("1".equals(squareFollowBean.getVideoType())) {
            mPicGrid.setVisibility(View.VISIBLE);
            rel_video.setVisibility(View.GONE);
            mRV.setVisibility(View.VISIBLE);
            List<ImageInfo> picInfoList = new ArrayList<>();
            for (int i = 0; i < squareFollowBean.getVideoUrl().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(BaseRequestApi.getImageUrl(squareFollowBean.getVideoUrl().get(i)));
                imageInfo.setThumbnailUrl(BaseRequestApi.getImageUrl(squareFollowBean.getVideoUrl().get(i)));
                picInfoList.add(imageInfo);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getContext(), picInfoList);
            mPicGrid.setAdapter(adapter);
        } else {
            mPicGrid.setVisibility(View.GONE);
            rel_video.setVisibility(View.VISIBLE);
            mRV.setVisibility(View.GONE);
            // With no video URLs the cover is cleared, so a recycled row does not keep the
            // previous post's cover.
            if (squareFollowBean.getVideoUrl() != null && squareFollowBean.getVideoUrl().size() > 0) {
                Glide.with(getContext()).load(BaseRequestApi.getImageUrl(squareFollowBean.getVideoPic())).error(R.mipmap.ic_default_wide).into(videoImg);
            } else {
                Glide.with(getContext()).clear(videoImg);
            }
        }
        // This check decides the goods strip's final visibility, whatever the media branch set
        // above. A new adapter and a horizontal layout manager are attached on every bind.
        if (squareFollowBean.getGoodsList() != null && squareFollowBean.getGoodsList().size() > 0) {
            mRV.setVisibility(View.VISIBLE);
            SquareGoodsAdapter goodsAdapter = new SquareGoodsAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRV.setLayoutManager(layoutManager);
            mRV.setAdapter(goodsAdapter);
            goodsAdapter.setNewInstance(squareFollowBean.getGoodsList());
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Sends the tapped goods id together with the post author's id, not the
                    // signed-in user's id.
                    goodsClick.itemClick(goodsAdapter.getItem(position).getGoodsId(), squareFollowBean.getUserId());
                }
            });
        } else {
            mRV.setVisibility(View.GONE);
        }

        TextView contentView = holder.findView(R.id.tv_content);
        TextView content = holder.findView(R.id.tv_content_all);
        TextView all = holder.findView(R.id.tv_all);
        RelativeLayout rlAll = holder.findView(R.id.rl_content);
        // The caption is "@" plus the first mentioned nickname, then the content, then "#" plus
        // the topic name, with no separators. For nickname "Ann", content "hi" and topic "wine" it
        // is "@Annhi#wine", 11 characters long. Only the first mentioned user is used.
        String caption = "";
        if (squareFollowBean.getAtUserList() != null && squareFollowBean.getAtUserList().size() > 0) {
            caption = "@" + squareFollowBean.getAtUserList().get(0).getNickName();
        }
        caption = caption + squareFollowBean.getVideoContent();
        if (!StringUtils.isEmpty(squareFollowBean.getTopicName())) {
            caption = caption + "#" + squareFollowBean.getTopicName();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(caption);
        if (squareFollowBean.getAtUserList() != null && squareFollowBean.getAtUserList().size() > 0) {
            // The mention range is the "@" plus the nickname: 0 to 4 covers "@Ann" in the example.
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme)), 0,
                    squareFollowBean.getAtUserList().get(0).getNickName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    goodsClick.userClick(squareFollowBean.getAtUserList().get(0).getUserId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getContext().getResources().getColor(R.color.color_f09448));

                }
            }, 0, squareFollowBean.getAtUserList().get(0).getNickName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        if (!StringUtils.isEmpty(squareFollowBean.getTopicName())) {
            // The topic range starts at caption length minus topic length minus 1 so that it takes
            // in the "#". In the example, 11 - 4 - 1 = 6, so 6 to 11 covers "#wine". This relies
            // on the topic being the last part of the caption.
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_f09448)), caption.length() - squareFollowBean.getTopicName().length() - 1,
                    caption.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    goodsClick.topicClick(squareFollowBean.getTopicId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getContext().getResources().getColor(R.color.color_f09448));

                }
            }, caption.length() - squareFollowBean.getTopicName().length() - 1, caption.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        // LinkMovementMethod is what lets ClickableSpans receive taps. Only the full-text view
        // gets it, so the preview view has no tappable parts.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(ssb);

        // Text of 40 or more characters is cut to 40 plus "...". preview is a plain String, so the
        // preview carries no colour or click spans. The full spanned text stays in the hidden
        // content view.
        if (ssb.length() >= 40) {
            // The 40-character count includes the mention and topic text, and the cut can fall
            // inside either one.
            String preview = ssb.subSequence(0, 40) + "...";
            rlAll.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            contentView.setText(preview);
        } else {
            contentView.setText(ssb);
            rlAll.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
        // Tapping tv_all swaps to the full text only until the next bind. convert resets both
        // views from the caption length, so an expanded caption is not kept after the row is
        // recycled.
        all.setOnClickListener(v -> {
            rlAll.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Tap callbacks from inside a row: itemClick gets a goods id and the post author's id,
     * userClick the mentioned user's id, and topicClick the post's topic id.
     */
    public interface GoodsClick {
        void itemClick(String id, String user);

        void userClick(String user);

        void topicClick(String topicId);
    }
}
