// Stand-in for giftmodule's GiftAnimLayout (cn.qssq666.giftmodule.periscope): a column of gift bars that slide in, count up and leave.
package cn.qssq666.giftmodule.periscope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.ui.StrokeTextView;

/**
 * Up to maxShowCount bars show at once, each from the callback's getGiftLayout and bound by
 * onBindPic. The same gift from the same sender updates its bar; others wait in a queue of
 * cacheViewCount. A bar leaves STAY_MS after its last update (with the hide animation, if set),
 * and the next waiting gift takes its place. The bar layout carries the ids tv_name, tv_value
 * (a StrokeTextView), iv_gift and iv_face that GiftHolder looks up by name.
 */
public class GiftAnimLayout extends LinearLayout {
    private static final int STAY_MS = 3000;

    private final List<GiftHolder> showing = new ArrayList<>();
    private final List<Object[]> waiting = new ArrayList<>();
    private GiftCallBack callBack;
    private int maxShowCount = 3;
    private int cacheViewCount = 3;
    private int showDuration = 500;
    private int hideAnim;
    private boolean thanQueueClearFirstAndNotAddQueue;

    public GiftAnimLayout(Context context) {
        this(context, null);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface GiftCallBack {
        ViewGroup getGiftLayout(GiftAnimLayout giftAnimLayout);

        boolean onBindPic(UserInfoI userInfo, GiftModelI gift, GiftHolder holder);

        int onRequestShowGiftCount(GiftModelI giftModel, StrokeTextView strokeTextView);

        void onAddNewGift(GiftModelI giftModel);

        void onAddWaitUnique(GiftModelI giftModel);

        void onFindExistGiftAnim(GiftModelI giftModel);

        void onGiftAnimOver(GiftModelI giftModel);
    }

    public static class GiftHolder {
        public final View itemView;
        public final TextView tvName;
        public final StrokeTextView tvValue;
        public final ImageView ivGift;
        public final ImageView ivFace;
        UserInfoI user;
        GiftModelI gift;
        Runnable hide;

        GiftHolder(View itemView) {
            this.itemView = itemView;
            tvName = find(itemView, "tv_name");
            tvValue = find(itemView, "tv_value");
            ivGift = find(itemView, "iv_gift");
            ivFace = find(itemView, "iv_face");
        }

        @SuppressWarnings("unchecked")
        private static <T extends View> T find(View root, String idName) {
            Context context = root.getContext();
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            return id == 0 ? null : (T) root.findViewById(id);
        }
    }

    public void setGiftAdapterAndCallBack(GiftCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setCacheVewCount(int cacheViewCount) {
        this.cacheViewCount = cacheViewCount;
    }

    /** Duration of the count animation, in ms. */
    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public void setHidenAnim(int animRes) {
        this.hideAnim = animRes;
    }

    /** When all bars are busy: true drops the oldest bar for the new gift instead of queueing it. */
    public void setThanQueueClearFirstAndNotAddQueue(boolean value) {
        this.thanQueueClearFirstAndNotAddQueue = value;
    }

    // The original's switches for its animation edge cases; accepted, with no effect here.
    public void setMustAnimHide(boolean value) {
    }

    public void setThanMaxShowClearZero(boolean value) {
    }

    public void setAllowAcrossAnimBug(boolean value) {
    }

    public void showNewGift(Context context, UserInfoI user, GiftModelI gift) {
        for (GiftHolder holder : showing) {
            if (Objects.equals(holder.user.getUserId(), user.getUserId())
                    && Objects.equals(holder.gift.getTitle(), gift.getTitle())
                    && Objects.equals(holder.gift.getGiftImage(), gift.getGiftImage())) {
                callBack.onFindExistGiftAnim(gift);
                holder.user = user;
                holder.gift = gift;
                bind(holder);
                return;
            }
        }
        if (showing.size() >= maxShowCount && thanQueueClearFirstAndNotAddQueue && !showing.isEmpty()) {
            finish(showing.get(0), false);
        }
        if (showing.size() < maxShowCount) {
            GiftHolder holder = new GiftHolder(callBack.getGiftLayout(this));
            holder.user = user;
            holder.gift = gift;
            holder.hide = () -> finish(holder, true);
            showing.add(holder);
            addView(holder.itemView);
            Animation enter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
            enter.setDuration(300);
            holder.itemView.startAnimation(enter);
            callBack.onAddNewGift(gift);
            bind(holder);
            return;
        }
        if (waiting.size() >= cacheViewCount && !waiting.isEmpty()) {
            waiting.remove(0);
        }
        if (cacheViewCount > 0) {
            waiting.add(new Object[]{user, gift});
            callBack.onAddWaitUnique(gift);
        }
    }

    private void bind(GiftHolder holder) {
        callBack.onBindPic(holder.user, holder.gift, holder);
        if (holder.tvValue != null) {
            holder.tvValue.setText("X" + callBack.onRequestShowGiftCount(holder.gift, holder.tvValue));
            Animation pulse = new ScaleAnimation(1.6f, 1f, 1.6f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(showDuration);
            holder.tvValue.startAnimation(pulse);
        }
        removeCallbacks(holder.hide);
        postDelayed(holder.hide, STAY_MS);
    }

    private void finish(GiftHolder holder, boolean showNext) {
        removeCallbacks(holder.hide);
        if (!showing.remove(holder)) {
            return;
        }
        View view = holder.itemView;
        if (hideAnim != 0) {
            Animation hide = AnimationUtils.loadAnimation(getContext(), hideAnim);
            hide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(() -> removeView(view));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(hide);
        } else {
            removeView(view);
        }
        callBack.onGiftAnimOver(holder.gift);
        if (showNext && !waiting.isEmpty()) {
            Object[] next = waiting.remove(0);
            showNewGift(getContext(), (UserInfoI) next[0], (GiftModelI) next[1]);
        }
    }
}
