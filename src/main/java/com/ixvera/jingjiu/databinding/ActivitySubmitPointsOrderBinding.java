/*
 * Declares the typed view holder for the points-order submission layout. It has one public final
 * field per captured view, and each field is assigned once by the protected constructor, which a
 * concrete subclass calls with views taken from the inflated tree. The static inflate and bind
 * methods are the entry points. The two newer inflate overloads and the one-argument bind add the
 * default binding component and pass the call to a deprecated overload, and the deprecated
 * overloads name activity_submit_points_order as the layout.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivitySubmitPointsOrderBinding extends ViewDataBinding {
  /**
   * Child binding for the included title bar. The title bar's own views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  /**
   * The type comes from the roundedimageview library, so any code that uses this class needs that
   * library on its classpath.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final LinearLayout linAddAddress;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linSelectAddress;

  @NonNull
  public final LinearLayout linSubmit;

  @NonNull
  public final RelativeLayout relAddress;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDeduct;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * _localFieldCount tells the parent how many observable slots to reserve. Parameters run in
   * alphabetical order by field name, from includeTitle to tvTotalPrice, and a subclass must pass
   * them in exactly that order. Sixteen of them are TextViews, so swapping two of those would
   * still compile.
   */
  protected ActivitySubmitPointsOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonTitleBarBlackBinding includeTitle, RoundedImageView ivImg,
      LinearLayout linAddAddress, LinearLayout linBottom, LinearLayout linSelectAddress,
      LinearLayout linSubmit, RelativeLayout relAddress, TextView tvAdd, TextView tvAddress,
      TextView tvCurrency, TextView tvDeduct, TextView tvGoodsName, TextView tvIcon,
      TextView tvName, TextView tvNumber, TextView tvPhone, TextView tvPrice, TextView tvPriceOld,
      TextView tvRemind, TextView tvSex, TextView tvSpec, TextView tvTag, TextView tvTotalPrice) {
    // Java requires the parent to be set up first, before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivImg = ivImg;
    this.linAddAddress = linAddAddress;
    this.linBottom = linBottom;
    this.linSelectAddress = linSelectAddress;
    this.linSubmit = linSubmit;
    this.relAddress = relAddress;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvCurrency = tvCurrency;
    this.tvDeduct = tvDeduct;
    this.tvGoodsName = tvGoodsName;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvRemind = tvRemind;
    this.tvSex = tvSex;
    this.tvSpec = tvSpec;
    this.tvTag = tvTag;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivitySubmitPointsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload below, which inflates the
    // layout without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubmitPointsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitPointsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout for the given id and returns the binding built for it,
    // cast to this type.
    return ViewDataBinding.<ActivitySubmitPointsOrderBinding>inflateInternal(inflater, R.layout.activity_submit_points_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitPointsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the XML's top-level layout parameters have no parent to
    // resolve against.
    return ViewDataBinding.<ActivitySubmitPointsOrderBinding>inflateInternal(inflater, R.layout.activity_submit_points_order, null, false, component);
  }

  public static ActivitySubmitPointsOrderBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitPointsOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ActivitySubmitPointsOrderBinding)bind(component, view, R.layout.activity_submit_points_order);
  }
}
