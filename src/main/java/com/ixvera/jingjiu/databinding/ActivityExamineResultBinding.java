/*
 * Declares the typed handle for the examine result layout. Its protected constructor stores the
 * title bar binding and one final field for each ID'd view, and the static inflate and bind
 * methods create it from R.layout.activity_examine_result. The undeprecated methods supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding and cast the result to this type.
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

public abstract class ActivityExamineResultBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard1Sl;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard2Sl;

  @NonNull
  public final LinearLayout llFailReason;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResubmit;

  @NonNull
  public final TextView tvSuccess;

  /**
   * These three fields are plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewFail;

  @NonNull
  public final View viewIng;

  @NonNull
  public final View viewSuccess;

  /**
   * A subclass must pass the arguments in this alphabetical order; same-typed arguments swapped by
   * mistake would still compile.
   */
  protected ActivityExamineResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonTitleBarBlackBinding includeTitle, ImageView ivCard1,
      ImageView ivCard1Sl, ImageView ivCard2, ImageView ivCard2Sl, LinearLayout llFailReason,
      TextView tvCard, TextView tvFail, TextView tvIng, TextView tvName, TextView tvReason,
      TextView tvResubmit, TextView tvSuccess, View viewFail, View viewIng, View viewSuccess) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivCard1 = ivCard1;
    this.ivCard1Sl = ivCard1Sl;
    this.ivCard2 = ivCard2;
    this.ivCard2Sl = ivCard2Sl;
    this.llFailReason = llFailReason;
    this.tvCard = tvCard;
    this.tvFail = tvFail;
    this.tvIng = tvIng;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvResubmit = tvResubmit;
    this.tvSuccess = tvSuccess;
    this.viewFail = viewFail;
    this.viewIng = viewIng;
    this.viewSuccess = viewSuccess;
  }

  @NonNull
  public static ActivityExamineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_examine_result and returns its binding, cast here to this
    // type.
    return ViewDataBinding.<ActivityExamineResultBinding>inflateInternal(inflater, R.layout.activity_examine_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and no attachment, so the caller must add the returned
    // root to a hierarchy itself.
    return ViewDataBinding.<ActivityExamineResultBinding>inflateInternal(inflater, R.layout.activity_examine_result, null, false, component);
  }

  public static ActivityExamineResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamineResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_examine_result.
    return (ActivityExamineResultBinding)bind(component, view, R.layout.activity_examine_result);
  }
}
