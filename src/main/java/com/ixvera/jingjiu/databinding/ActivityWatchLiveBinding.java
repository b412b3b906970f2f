/*
 * Holds direct, final references to the views of the activity_watch_live layout. These include the
 * video view, the top bar with viewer count and avatars, the message list, the goods card and the
 * bottom action row. Callers get an instance from inflate, which builds the layout, or from bind,
 * which wraps a view already inflated from that layout. Both go through the data binding library,
 * which builds a concrete subclass such as ActivityWatchLiveBindingImpl; that subclass passes
 * every view to the protected constructor. Each field is set once there and then points to the
 * same view for the binding's whole life.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.ui.live.activity.FloatLikeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityWatchLiveBinding extends ViewDataBinding {
  @NonNull
  public final GiftAnimLayout giftAnimLayout;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RoundedImageView ivUser1;

  @NonNull
  public final RoundedImageView ivUser2;

  @NonNull
  public final RoundedImageView ivUser3;

  /**
   * A FloatLikeView from the app's live UI package, held apart from the ivLike image in the bottom
   * row.
   */
  @NonNull
  public final FloatLikeView likeBtn;

  @NonNull
  public final RelativeLayout linBottom;

  @NonNull
  public final LinearLayout linGoods;

  @NonNull
  public final LinearLayout linGoodsPrice;

  @NonNull
  public final LinearLayout linMessage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout relBlessing;

  /**
   * The root RelativeLayout of the layout; the implementation fills it from binding slot 0, the
   * view passed in as root.
   */
  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final LinearLayout sllMoreLive;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsValue;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * A TXCloudVideoView from the imported rtmp package; it is declared last here but mapped to slot
   * 1 by the implementation.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Takes views the subclass has already cast. _localFieldCount is the number of observable
   * objects the base class tracks; the watch-live implementation passes 0. Parameters follow the
   * field names in alphabetical order, not layout order. Two views of the same type passed in
   * swapped order would compile and silently land in the wrong fields.
   */
  protected ActivityWatchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftAnimLayout giftAnimLayout, ImageView ivBuy, ImageView ivClose, ImageView ivGift,
      RoundedImageView ivGoods, RoundedImageView ivHeader, ImageView ivLike, ImageView ivShare,
      RoundedImageView ivUser1, RoundedImageView ivUser2, RoundedImageView ivUser3,
      FloatLikeView likeBtn, RelativeLayout linBottom, LinearLayout linGoods,
      LinearLayout linGoodsPrice, LinearLayout linMessage, LinearLayout llName,
      RelativeLayout relBlessing, RelativeLayout relHome, RelativeLayout relUser,
      RelativeLayout rlGoods, RelativeLayout rlTop, RecyclerView rvMsg,
      LinearLayout sllMoreLive, View statusBarView, TextView tvAddress, TextView tvConcern,
      TextView tvGoodsName, TextView tvGoodsNumber, TextView tvGoodsPrice, TextView tvGoodsValue,
      TextView tvLookNum, TextView tvName, TextView tvSendMsg, TextView tvTime,
      TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAnimLayout = giftAnimLayout;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivGoods = ivGoods;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.likeBtn = likeBtn;
    this.linBottom = linBottom;
    this.linGoods = linGoods;
    this.linGoodsPrice = linGoodsPrice;
    this.linMessage = linMessage;
    this.llName = llName;
    this.relBlessing = relBlessing;
    this.relHome = relHome;
    this.relUser = relUser;
    this.rlGoods = rlGoods;
    this.rlTop = rlTop;
    this.rvMsg = rvMsg;
    this.sllMoreLive = sllMoreLive;
    this.statusBarView = statusBarView;
    this.tvAddress = tvAddress;
    this.tvConcern = tvConcern;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsValue = tvGoodsValue;
    this.tvLookNum = tvLookNum;
    this.tvName = tvName;
    this.tvSendMsg = tvSendMsg;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_watch_live and returns the binding for its root.
    // root may be null, in which case no parent layout params are applied. The view is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityWatchLiveBinding>inflateInternal(inflater, R.layout.activity_watch_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that place getRoot() themselves,
    // as in setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchLiveBinding>inflateInternal(inflater, R.layout.activity_watch_live, null, false, component);
  }

  public static ActivityWatchLiveBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so view must come from
    // activity_watch_live.
    return (ActivityWatchLiveBinding)bind(component, view, R.layout.activity_watch_live);
  }
}
