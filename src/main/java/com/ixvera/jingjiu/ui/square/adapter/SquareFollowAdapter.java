/*
 * Binds feed posts from SquareBean into full cards: an author header, like, collection, share and
 * comment counters, either an image grid or one video cover, an optional horizontal goods strip,
 * and post text with a tappable @mention and #topic. Taps on goods, the mentioned user and the
 * topic are sent through the GoodsClick callback given at construction. A goods tap carries the
 * goods id with the poster's user id, and the other two carry the user id or the topic id. Each
 * bind builds a new nested goods adapter and new spans, so no row state is kept between binds.
 */
package com.ixvera.jingjiu.ui.square.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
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
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.adapter.SquareGoodsAdapter;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.bean.SquareBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.ninegrid.preview.NineGridViewClickAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SquareFollowAdapter extends BaseQuickAdapter<SquareBean, BaseViewHolder> {
    /**
     * Set once in the constructor and shared by every row; the click handlers built during each
     * bind call it.
     */
    private SquareFollowAdapter.GoodsClick goodsClick;

    /**
     * Callback the host implements to open goods, mentioned users and topics from a card.
     */
    public interface GoodsClick {
        void itemClick(String goodsId, String anchorId);

        void userClick(String UserId);

        void topicClick(String topicId);
    }

    public SquareFollowAdapter(SquareFollowAdapter.GoodsClick goodsClick) {
        super(R.layout.item_square_follow);
        this.goodsClick = goodsClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareBean item) {

        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        RoundedImageView ivAvatar = helper.findView(R.id.iv_avatar);
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(item.getAvatar()))
                .error(R.mipmap.ic_default_wide).into(ivAvatar);

        // Bounds are set to the minimum size because setCompoundDrawables draws with the
        // drawable's own bounds. All four counter icons are loaded again on each bind.
        Drawable drawableLike = getContext().getDrawable(R.mipmap.ic_square_like);
        drawableLike.setBounds(0, 0, drawableLike.getMinimumWidth(), drawableLike.getMinimumHeight());

        Drawable drawableLikeSelect = getContext().getDrawable(R.mipmap.ic_square_like_select);
        drawableLikeSelect.setBounds(0, 0, drawableLikeSelect.getMinimumWidth(), drawableLikeSelect.getMinimumHeight());

        Drawable drawableCollection = getContext().getDrawable(R.mipmap.ic_square_collection);
        drawableCollection.setBounds(0, 0, drawableCollection.getMinimumWidth(), drawableCollection.getMinimumHeight());

        Drawable drawableCollectionSelect = getContext().getDrawable(R.mipmap.ic_collection_goods);
        drawableCollectionSelect.setBounds(0, 0, drawableCollectionSelect.getMinimumWidth(), drawableCollectionSelect.getMinimumHeight());

        TextView tvLike = helper.findView(R.id.tv_like);
        if (item.isLike()) {
            tvLike.setCompoundDrawables(drawableLikeSelect, null, null, null);
        } else {
            tvLike.setCompoundDrawables(drawableLike, null, null, null);
        }
        tvLike.setText(item.getLikeNum() + "");

        TextView tvCollection = helper.findView(R.id.tv_collection);
        if (item.isCollection()) {
            tvCollection.setCompoundDrawables(drawableCollectionSelect, null, null, null);
        } else {
            tvCollection.setCompoundDrawables(drawableCollection, null, null, null);
        }
        tvCollection.setText(item.getCollectionNum() + "");
        helper.setText(R.id.tv_share, item.getShareNum() + "");
        helper.setText(R.id.tv_comment, item.getReplyNum() + "");

        NineGridView ninGrid = helper.findView(R.id.nv_pic);

        RecyclerView recyclerView = helper.findView(R.id.rv_goods);
        RelativeLayout relVideo = helper.findView(R.id.rel_video);
        RoundedImageView videoImg = helper.findView(R.id.video_img);

        // Type "1" shows the image grid, with each getVideoUrl entry resolved once and used as
        // both thumbnail and full image. Any other type hides the grid and shows only the video
        // cover.
        if ("1".equals(item.getVideoType())) {
            ninGrid.setVisibility(View.VISIBLE);
            relVideo.setVisibility(View.GONE);
            // This visibility is provisional. The goods-list check below runs afterwards and
            // decides whether the strip is finally shown.
            recyclerView.setVisibility(View.VISIBLE);
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < item.getVideoUrl().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(BaseRequestApi.getImageUrl(item.getVideoUrl().get(i)));
                info.setThumbnailUrl(BaseRequestApi.getImageUrl(item.getVideoUrl().get(i)));
                imageInfo.add(info);
            }
            ninGrid.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
        } else {
            ninGrid.setVisibility(View.GONE);
            relVideo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // No cover is loaded when the list is empty, and the previous one is cleared.
            if (item.getVideoUrl() != null && item.getVideoUrl().size() > 0) {
                String videoUrl = BaseRequestApi.getImageUrl(item.getVideoUrl().get(0));
                Glide.with(getContext()).load(videoUrl).error(R.mipmap.ic_default_wide).into(videoImg);
            } else {
                Glide.with(getContext()).clear(videoImg);
            }
        }

        //商品列表
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and horizontal layout manager are created on each bind. They replace
            // whatever the recycled RecyclerView held, so goods from a previous post do not
            // remain.
            SquareGoodsAdapter squareGoodsAdapter = new SquareGoodsAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(squareGoodsAdapter);
            squareGoodsAdapter.setNewInstance(item.getGoodsList());
            // The listener captures this row's item, so a goods tap reports that goods id together
            // with this post's user id.
            squareGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    GoodsBean goodsBean = squareGoodsAdapter.getItem(position);
                    goodsClick.itemClick(goodsBean.getGoodsId(), item.getUserId());
                }
            });
        } else {
            // With no goods the strip is hidden, even for type "1", which overrides the earlier
            // VISIBLE.
            recyclerView.setVisibility(View.GONE);
        }

        TextView tvContent = helper.findView(R.id.tv_content);

        // Only the first mentioned user goes into the text, prefixed with @; any further entries
        // in the list are not shown.
        String atUser = "";
        if (item.getAtUserList() != null && item.getAtUserList().size() > 0) {
            atUser = "@" + item.getAtUserList().get(0).getNickName();
        }
        // The text is laid out as mention, then content, then topic, and the span ranges below
        // depend on this order. For example, nickname Ann, content hi and topic tea give
        // "@Annhi#tea".
        String strContent = atUser + item.getVideoContent();
        if (!StringUtils.isEmpty(item.getTopicName())) {
            strContent = strContent + "#" + item.getTopicName();
        }
        SpannableStringBuilder spanStr = new SpannableStringBuilder(strContent);

        if (item.getAtUserList() != null && item.getAtUserList().size() > 0) {
            // The mention range covers the @ plus the nickname. For Ann it runs from 0 to 4, and
            // the exclusive end stops before the first content character.
            spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme)),
                    0, item.getAtUserList().get(0).getNickName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A tap reports the first mentioned user's id. updateDrawState sets the paint color
            // and does not call super, so the default link underline is not drawn.
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    goodsClick.userClick(item.getAtUserList().get(0).getUserId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                    ds.setColor(getContext().getResources().getColor(R.color.color_f09448));

                }
            }, 0, item.getAtUserList().get(0).getNickName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isEmpty(item.getTopicName())) {
            // The topic range counts back from the end. For "@Annhi#tea", length 10 minus 3 for
            // tea minus 1 for # gives a start of 6, so the range covers "#tea".
            spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_f09448)),
                    strContent.length() - item.getTopicName().length() - 1, strContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The callback receives the topic id stored on the item, not the topic name
                    // shown in the text.
                    goodsClick.topicClick(item.getTopicId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {

                    ds.setColor(getContext().getResources().getColor(R.color.color_f09448)); // 设置颜色

                }
            }, strContent.length() - item.getTopicName().length() - 1, strContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // LinkMovementMethod routes touches in the TextView to the ClickableSpans; without it the
        // mention and topic would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spanStr);

    }
}
