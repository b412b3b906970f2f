/*
 * Declares typed, non-null references to the views of the points order detail layout, plus a child
 * binding for its included transparent title bar, so callers reach views without looking them up
 * by id. Callers get instances through the static inflate and bind methods, which hand the layout
 * resource to the ViewDataBinding helpers. A concrete subclass receives the mapped views and
 * passes them to the protected constructor, which stores each one in a final field.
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

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding;
import com.ixvera.jingjiu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.view.text.view.TagTextView;

public abstract class ActivityPointsOrderDetailBinding extends ViewDataBinding {
  /**
   * Child binding for the included title bar. Its views belong to its own binding, not to fields
   * here.
   */
  @NonNull
  public final LayoutCommonTitleBarTransparentBinding includeTitle;

  /**
   * Typed as RoundedImageView, so that widget's API is available without a cast.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linDesc;

  @NonNull
  public final RelativeLayout rlytAddress;

  @NonNull
  public final RelativeLayout rlytLiushuihao;

  @NonNull
  public final RelativeLayout rlytOrderNumber;

  @NonNull
  public final RelativeLayout rlytOrderTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDeduct;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLiushuihao;

  @NonNull
  public final TextView tvLogistics;

  /**
   * Typed as TagTextView instead of TextView, so its extra API is usable without a cast.
   */
  @NonNull
  public final TagTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderRemind;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvStatue;

  /**
   * Exposed as a plain View, so only general view properties are reachable through it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow field-name order, not layout order. A subclass must pass each view in the
   * matching position, because many share the TextView type and a swap would still compile.
   */
  protected ActivityPointsOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonTitleBarTransparentBinding includeTitle,
      RoundedImageView ivImg, ImageView ivLocation, ImageView ivRight, ImageView ivStatus,
      LinearLayout linBottom, LinearLayout linDesc, RelativeLayout rlytAddress,
      RelativeLayout rlytLiushuihao, RelativeLayout rlytOrderNumber, RelativeLayout rlytOrderTime,
      TextView tvAddress, TextView tvConfirm, TextView tvCopy, TextView tvCurrency,
      TextView tvDeduct, TextView tvDelete, TextView tvDesc, TextView tvDownTime,
      TextView tvGoodsName, TextView tvIcon, TextView tvLiushuihao, TextView tvLogistics,
      TagTextView tvName, TextView tvNumber, TextView tvOrderInfo, TextView tvOrderNumber,
      TextView tvOrderRemind, TextView tvOrderTime, TextView tvPrice, TextView tvSpec,
      TextView tvStatue, View viewLine) {
    // _localFieldCount sizes the base class's table of observed fields. The concrete subclass
    // passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivImg = ivImg;
    this.ivLocation = ivLocation;
    this.ivRight = ivRight;
    this.ivStatus = ivStatus;
    this.linBottom = linBottom;
    this.linDesc = linDesc;
    this.rlytAddress = rlytAddress;
    this.rlytLiushuihao = rlytLiushuihao;
    this.rlytOrderNumber = rlytOrderNumber;
    this.rlytOrderTime = rlytOrderTime;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvCurrency = tvCurrency;
    this.tvDeduct = tvDeduct;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDownTime = tvDownTime;
    this.tvGoodsName = tvGoodsName;
    this.tvIcon = tvIcon;
    this.tvLiushuihao = tvLiushuihao;
    this.tvLogistics = tvLogistics;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderRemind = tvOrderRemind;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvStatue = tvStatue;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityPointsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding runtime creates
    // for it. With attachToRoot false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ActivityPointsOrderDetailBinding>inflateInternal(inflater, R.layout.activity_points_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated tree is never attached anywhere.
    return ViewDataBinding.<ActivityPointsOrderDetailBinding>inflateInternal(inflater, R.layout.activity_points_order_detail, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of this layout.
   */
  public static ActivityPointsOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointsOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout resource, and the cast relies on the binding it
    // returns being of this type.
    return (ActivityPointsOrderDetailBinding)bind(component, view, R.layout.activity_points_order_detail);
  }
}
