/*
 * Supplies views and data to a GiftAnimLayout gift animation by implementing its GiftCallBack. The
 * layout asks getGiftLayout for a row, onBindPic to fill it with the sender's face, the gift image
 * and the text, and onRequestShowGiftCount for the count; the other callbacks only log. The isLuck
 * flag switches both the inflated layout and the text that onBindPic builds, so it has to be set
 * before the affected rows are created. Callbacks that read the count or the money cast the model
 * to GiftDemoModel, so models passed in must be of that class.
 */
package com.ixvera.jingjiu.ui.live.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import cn.qssq666.giftmodule.ui.StrokeTextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.jingjiu.R;

public class LookLiveGiftBarAdapter implements GiftAnimLayout.GiftCallBack {

    private static final String TAG = "GiftBarAdapter";
    /**
     * The Activity given at construction, used for image loading and for resolving the highlight
     * colour.
     */
    private Context mContext;
    /**
     * Selects the compact binding in onBindPic, which shows the title in tv_all, hides the gift
     * block and the count, and attaches no head listener.
     */
    private boolean isAll;
    private boolean isLuck;

    public void setLuck(boolean luck) {
        isLuck = luck;
    }

    public LookLiveGiftBarAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGiftAnimOver(GiftModelI giftModel) {
        GiftDemoModel demomodel = (GiftDemoModel) giftModel;
        // Resets the count to 3 when the animation ends, so the next onRequestShowGiftCount call
        // for this model returns 3.
        demomodel.setShowcount(3);
        Log.e(TAG, "onGiftAnimOver:" + giftModel);
    }

    @Override
    public void onFindExistGiftAnim(GiftModelI giftModel) {
        Log.e(TAG, "onFindExistGiftAnim:" + giftModel);
    }


    @Override
    public void onAddNewGift(GiftModelI giftModel) {
        Log.e(TAG, "onAddNewGift:" + giftModel);
    }

    @Override
    public void onAddWaitUnique(GiftModelI giftModel) {

        Log.e(TAG, "onAddWaitUnique:" + giftModel);

    }

    @Override
    public int onRequestShowGiftCount(GiftModelI giftModel, StrokeTextView strokeTextView) {

        GiftDemoModel demomodel = (GiftDemoModel) giftModel;
        int showCount = demomodel.getShowcount();

        Log.e(TAG, "onRequestShowGiftCount :showCount:" + showCount);
        return showCount;
    }


    @Override
    public ViewGroup getGiftLayout(GiftAnimLayout giftAnimLayout) {

        // isLuck chooses the luck layout or the standard bar. With attachToRoot false the inflated
        // root is returned, and adding it to the GiftAnimLayout is left to the caller.
        ViewGroup root = (ViewGroup) LayoutInflater.from(giftAnimLayout.getContext()).inflate(isLuck ? R.layout.layout_live_gift_luck : R.layout.layout_live_gift_bar_prescro, giftAnimLayout, false);

        return root;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onBindPic(UserInfoI userInfo, GiftModelI gift, final GiftAnimLayout.GiftHolder holder) {

        if (isAll) {
            View cl_gift = holder.itemView.findViewById(R.id.cl_gift);
            AppCompatTextView tv_all = holder.itemView.findViewById(R.id.tv_all);
            tv_all.setVisibility(View.VISIBLE);
            cl_gift.setVisibility(View.GONE);
            holder.tvValue.setVisibility(View.GONE);
            tv_all.setText(gift.getTitle());
            ImageLoader.loadNetImage(mContext, gift.getGiftImage(), holder.ivGift);
        } else {
            ImageLoader.loadNetImage(mContext, userInfo.getFace(), holder.ivFace);
            ImageLoader.loadNetImage(mContext, gift.getGiftImage(), holder.ivGift);

            if (isLuck) {
                holder.tvValue.setVisibility(View.GONE);
                String senderName = userInfo.getName();
                // The sender name, its % signs doubled, is joined into the format string. Example:
                // name "Ann", title "Rose", money 5 gives "Ann\n送出 Rose 中5倍礼物".
                String full = senderName.replace("%", "%%") + "\n送出 %s 中%d倍礼物";


                // %d needs getMoney to yield an integral value; any other type makes String.format
                // throw IllegalFormatConversionException.
                String text = String.format(full, gift.getTitle(), ((GiftDemoModel) gift).getMoney());
                SpannableString span = new SpannableString(text);

                int titleStart = text.indexOf(gift.getTitle());
                // indexOf returns -1 when the title is absent, so titleStart > 0 skips the span. The end
                // index uses the title's length.
                if (titleStart > 0 && titleStart < full.length()) {
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffbf6d)), titleStart, titleStart + gift.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.tvName.setText(span);
                ImageView iv_gift_logo = holder.itemView.findViewById(R.id.iv_gift_logo);
                // The luck layout has an extra iv_gift_logo, which receives the same gift image as
                // ivGift.
                ImageLoader.loadNetImage(mContext, gift.getGiftImage(), iv_gift_logo);

            } else {
                // Showing cl_gift and the value and hiding tv_all puts these views into the
                // standard state whatever an earlier bind left.
                View cl_gift = holder.itemView.findViewById(R.id.cl_gift);
                AppCompatTextView tv_all = holder.itemView.findViewById(R.id.tv_all);
                cl_gift.setVisibility(View.VISIBLE);
                tv_all.setVisibility(View.GONE);
                holder.tvValue.setVisibility(View.VISIBLE);

                // The sender name, its % signs doubled, is the format string, so the text is the name
                // as it is, and the title is highlighted only if it appears in it.
                String message = userInfo.getName();
                // String.format ignores extra arguments, so fullName comes out equal to the name.
                // For example, "50%off" is escaped to "50%%off" and formats back to "50%off".
                String fullName = String.format(message.replace("%", "%%"), gift.getTitle());

                SpannableString span = new SpannableString(fullName);

                int titleStart = fullName.indexOf(gift.getTitle());
                if (titleStart > 0 && titleStart < message.length()) {
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffbf6d)), titleStart, titleStart + gift.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvName.setText(span);
                // A showcount of 3, for example, displays "X3".
                holder.tvValue.setText("X" + gift.getShowcount());
            }

            {
                // The listener field is read at tap time, so setOnItemHeadClick must be called
                // before a head is tapped, or the lambda throws NullPointerException.
                holder.itemView.findViewById(R.id.iv_head).setOnClickListener(view -> onItemHeadClick.onHeadClick(userInfo.getUserId()));
            }
        }
        return true;
    }

    /**
     * Receives the sender's user id when a head in a bound row is tapped.
     */
    public onItemHeadClick onItemHeadClick;

    public void setOnItemHeadClick(onItemHeadClick onItemHeadClick) {
        this.onItemHeadClick = onItemHeadClick;
    }

    public interface onItemHeadClick {
        void onHeadClick(String id);
    }
}
