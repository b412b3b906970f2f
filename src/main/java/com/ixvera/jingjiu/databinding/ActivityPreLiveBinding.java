/*
 * Holds typed, non-null references to the views of the pre-live screen layout: a title input,
 * cover and action images, two radio buttons, a video view, and several text and container views.
 * It also holds a child binding for the included transparent title bar. The static inflate and
 * bind methods pass the layout resource to the ViewDataBinding helpers. A concrete subclass then
 * passes the mapped views to the protected constructor, which stores each one in a final field.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding;
import com.ixvera.jingjiu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityPreLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView channel;

  @NonNull
  public final EditText etTitle;

  /**
   * Child binding for the included title bar, reached through this field instead of by view
   * lookup.
   */
  @NonNull
  public final LayoutCommonTitleBarTransparentBinding includeTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioButton rbVoice;

  /**
   * Typed as RelativeLayout, unlike the three rl-prefixed fields, which are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout relLive;

  @NonNull
  public final LinearLayout rlAlbum;

  @NonNull
  public final LinearLayout rlGoods;

  @NonNull
  public final LinearLayout rlShot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSelectGoods;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as TXCloudVideoView, so that view's video API needs no cast.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Parameters follow field-name order. A subclass must match it exactly, since several share
   * TextView, ImageView or LinearLayout and a swap would still compile.
   */
  protected ActivityPreLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channel, EditText etTitle, LayoutCommonTitleBarTransparentBinding includeTitle,
      ImageView ivCover, ImageView ivRight, ImageView ivSure, LinearLayout linBottom,
      RadioButton rbVideo, RadioButton rbVoice, RelativeLayout relLive, LinearLayout rlAlbum,
      LinearLayout rlGoods, LinearLayout rlShot, TextView tvAddress, TextView tvChannel,
      TextView tvRule, TextView tvSelectGoods, TextView tvStart, TXCloudVideoView videoView) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
    this.etTitle = etTitle;
    this.includeTitle = includeTitle;
    this.ivCover = ivCover;
    this.ivRight = ivRight;
    this.ivSure = ivSure;
    this.linBottom = linBottom;
    this.rbVideo = rbVideo;
    this.rbVoice = rbVoice;
    this.relLive = relLive;
    this.rlAlbum = rlAlbum;
    this.rlGoods = rlGoods;
    this.rlShot = rlShot;
    this.tvAddress = tvAddress;
    this.tvChannel = tvChannel;
    this.tvRule = tvRule;
    this.tvSelectGoods = tvSelectGoods;
    this.tvStart = tvStart;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityPreLiveBinding>inflateInternal(inflater, R.layout.activity_pre_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<ActivityPreLiveBinding>inflateInternal(inflater, R.layout.activity_pre_live, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of this layout.
   */
  public static ActivityPreLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout resource, and the cast relies on the binding it
    // returns being of this type.
    return (ActivityPreLiveBinding)bind(component, view, R.layout.activity_pre_live);
  }
}
