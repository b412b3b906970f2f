/*
 * Holds twenty final references for the submit-order screen, along with static factories tied to
 * R.layout.activity_submit_order. Nineteen of the references are views, and one is the nested
 * binding of a title bar layout from the com.ixvera.demo_base module. Overloads without a
 * component argument take DataBindingUtil's default component and forward to deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The
 * protected constructor stores each reference once, after the base class has been set up with the
 * component, root and local field count.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;
import com.github.iielse.switchbutton.SwitchView;
import com.view.text.view.TagTextView;

public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a View; the title bar's widgets are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final LinearLayout linAddAddress;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linRemind;

  @NonNull
  public final LinearLayout linSelectAddress;

  @NonNull
  public final LinearLayout linStage;

  @NonNull
  public final LinearLayout linSubmit;

  @NonNull
  public final RelativeLayout relAddress;

  @NonNull
  public final RecyclerView rvShop;

  /**
   * Comes from the com.github.iielse.switchbutton library, not the Android widget set.
   */
  @NonNull
  public final SwitchView swAgree;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDeposit1;

  @NonNull
  public final TextView tvDeposit2;

  @NonNull
  public final TextView tvDeposit3;

  /**
   * Typed as TagTextView from com.view.text.view, unlike the other text fields, which are plain
   * TextViews.
   */
  @NonNull
  public final TagTextView tvName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The parameters follow alphabetical field order. Many of them share the type TextView or
   * LinearLayout, so a subclass that passed its slots in another order would still compile but
   * would put views in the wrong fields.
   */
  protected ActivitySubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonTitleBarBlackBinding includeTitle, LinearLayout linAddAddress,
      LinearLayout linBottom, LinearLayout linRemind, LinearLayout linSelectAddress,
      LinearLayout linStage, LinearLayout linSubmit, RelativeLayout relAddress,
      RecyclerView rvShop, SwitchView swAgree, TextView tvAdd, TextView tvAddress,
      TextView tvBalance, TextView tvDeposit1, TextView tvDeposit2, TextView tvDeposit3,
      TagTextView tvName, TextView tvRemind, TextView tvTime, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.linAddAddress = linAddAddress;
    this.linBottom = linBottom;
    this.linRemind = linRemind;
    this.linSelectAddress = linSelectAddress;
    this.linStage = linStage;
    this.linSubmit = linSubmit;
    this.relAddress = relAddress;
    this.rvShop = rvShop;
    this.swAgree = swAgree;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvDeposit1 = tvDeposit1;
    this.tvDeposit2 = tvDeposit2;
    this.tvDeposit3 = tvDeposit3;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Although the four-argument overload is deprecated, this overload still routes through it
    // with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, null, false, component);
  }

  public static ActivitySubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_submit_order layout.
    return (ActivitySubmitOrderBinding)bind(component, view, R.layout.activity_submit_order);
  }
}
