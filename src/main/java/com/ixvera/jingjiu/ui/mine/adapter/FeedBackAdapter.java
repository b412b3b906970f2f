/*
 * Binds one feedback record per row of a BaseQuickAdapter list. Each row shows the signed-in
 * user's avatar, the feedback text, type and time, and an optional platform reply, plus a
 * nine-grid of attached images. Text views and the grid are shown or hidden per row, so a recycled
 * row never keeps the previous record's reply or pictures.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.mine.bean.FeedBackRecordBean;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.NineGridView;
import com.ixvera.picture.ninegrid.preview.NineGridViewClickAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackRecordBean, BaseViewHolder> {
    public FeedBackAdapter() {
        super(R.layout.item_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackRecordBean item) {
        RoundedImageView ivHead = helper.findView(R.id.iv_head);
        TextView tvConnect = helper.findView(R.id.tv_connect);
        TextView tvPhone = helper.findView(R.id.tv_phone);
        TextView tvTime = helper.findView(R.id.tv_time);
        LinearLayout llReply = helper.findView(R.id.ll_reply);
        TextView tvPlatform = helper.findView(R.id.tv_platform);
        // The avatar comes from the account held by AccountManger, not from the record, so every
        // row shows the same current user's picture.
        Glide.with(getContext()).load(BaseRequestApi.getImageUrl(AccountManger.getInstance().getUserInfo().getAvatar())).into(ivHead);
        tvConnect.setText(item.getContent());
        tvPhone.setText("反馈类型:" + item.getTypeName());
        tvTime.setText("反馈时间:" + item.getCreateTime());
        // The reply block is hidden when the process result is empty, which is how records without
        // a platform answer are shown.
        if (StringUtils.isEmpty(item.getProcessResult())) {
            llReply.setVisibility(View.GONE);
        } else {
            llReply.setVisibility(View.VISIBLE);
            String st = "平台回复:" + item.getProcessResult();
            SpannableStringBuilder builder = new SpannableStringBuilder(st);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // The span covers characters 0 to 5, exactly the five-character prefix "平台回复:", so
            // only that label takes the #333333 colour and the reply text after it keeps the
            // view's own colour.
            builder.setSpan(redSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPlatform.setText(builder);
        }
        View view = helper.findView(R.id.view);
        // The divider view is hidden only on the row whose position equals the last index, e.g.
        // with 4 items only position 3 drops it.
        if (getItemPosition(item) == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        //设置图片数据
        NineGridView gridView = helper.findView(R.id.nv_pic);
        // A null or empty image list hides the grid; otherwise each relative path goes through
        // BaseRequestApi.getImageUrl and the same full URL serves as both thumbnail and large
        // preview image.
        if (item.getImgUrlList() != null && !item.getImgUrlList().isEmpty()) {
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < item.getImgUrlList().size(); i++) {
                ImageInfo info = new ImageInfo();
                LogUtils.e("原图 = " + item.getImgUrlList().get(i));
                LogUtils.e("现图 = " + BaseRequestApi.getImageUrl(item.getImgUrlList().get(i)));
                info.setBigImageUrl(BaseRequestApi.getImageUrl(item.getImgUrlList().get(i)));
                info.setThumbnailUrl(BaseRequestApi.getImageUrl(item.getImgUrlList().get(i)));
                imageInfo.add(info);
            }
            // A fresh NineGridViewClickAdapter is set on every bind so the grid matches this
            // record's images.
            gridView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }
}
