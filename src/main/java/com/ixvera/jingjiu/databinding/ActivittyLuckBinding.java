/*
 * Holds the views of the activitty_luck layout as final fields. These are the included black title
 * bar binding, eight numbered gift containers with their images and texts, and the start, rule,
 * record and bottom-bar views. Each static inflate and bind entry point routes to
 * ViewDataBinding.inflateInternal or bind with R.layout.activitty_luck, and the default binding
 * component is used when none is passed. ActivittyLuckBindingImpl resolves the views and hands
 * them to the protected constructor.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;

/**
 * Abstract; ActivittyLuckBindingImpl supplies the concrete view lookup and dirty tracking.
 */
public abstract class ActivittyLuckBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivImg5;

  @NonNull
  public final ImageView ivImg6;

  @NonNull
  public final ImageView ivImg7;

  @NonNull
  public final ImageView ivImg8;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * Despite the tv prefix, the tvGift fields are LinearLayout containers, not TextViews.
   */
  @NonNull
  public final LinearLayout tvGift1;

  @NonNull
  public final LinearLayout tvGift2;

  @NonNull
  public final LinearLayout tvGift3;

  @NonNull
  public final LinearLayout tvGift4;

  @NonNull
  public final LinearLayout tvGift5;

  @NonNull
  public final LinearLayout tvGift6;

  @NonNull
  public final LinearLayout tvGift7;

  @NonNull
  public final LinearLayout tvGift8;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  @NonNull
  public final TextView tvText7;

  @NonNull
  public final TextView tvText8;

  /**
   * Receives every view already resolved; _localFieldCount is the number of watched local fields,
   * which the Impl passes as 1 for the included title.
   */
  protected ActivittyLuckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonTitleBarBlackBinding includeTitle, ImageView ivImg1, ImageView ivImg2,
      ImageView ivImg3, ImageView ivImg4, ImageView ivImg5, ImageView ivImg6, ImageView ivImg7,
      ImageView ivImg8, ImageView ivRecord, ImageView ivRule, LinearLayout linBottom,
      LinearLayout tvGift1, LinearLayout tvGift2, LinearLayout tvGift3, LinearLayout tvGift4,
      LinearLayout tvGift5, LinearLayout tvGift6, LinearLayout tvGift7, LinearLayout tvGift8,
      TextView tvStart, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4,
      TextView tvText5, TextView tvText6, TextView tvText7, TextView tvText8) {
    // The base constructor records the component and the root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.ivImg7 = ivImg7;
    this.ivImg8 = ivImg8;
    this.ivRecord = ivRecord;
    this.ivRule = ivRule;
    this.linBottom = linBottom;
    this.tvGift1 = tvGift1;
    this.tvGift2 = tvGift2;
    this.tvGift3 = tvGift3;
    this.tvGift4 = tvGift4;
    this.tvGift5 = tvGift5;
    this.tvGift6 = tvGift6;
    this.tvGift7 = tvGift7;
    this.tvGift8 = tvGift8;
    this.tvStart = tvStart;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.tvText8 = tvText8;
  }

  @NonNull
  public static ActivittyLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil
   */
  @NonNull
  @Deprecated
  public static ActivittyLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activitty_luck under root, attaching it only when attachToRoot is true, and returns
    // the binding created for that layout.
    return ViewDataBinding.<ActivittyLuckBinding>inflateInternal(inflater, R.layout.activitty_luck, root, attachToRoot, component);
  }

  @NonNull
  public static ActivittyLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil
   */
  @NonNull
  @Deprecated
  public static ActivittyLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivittyLuckBinding>inflateInternal(inflater, R.layout.activitty_luck, null, false, component);
  }

  public static ActivittyLuckBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from activitty_luck.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil
   */
  @Deprecated
  public static ActivittyLuckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is this layout's type.
    return (ActivittyLuckBinding)bind(component, view, R.layout.activitty_luck);
  }
}
