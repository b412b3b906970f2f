/*
 * Declares the typed view holder for the store-submission form layout. It exposes five text
 * inputs, two images, several text views and the included title bar as public final fields, each
 * assigned once in the protected constructor. The static inflate and bind methods reach
 * activity_submit_store through the deprecated overloads, and the newer overloads add the default
 * binding component.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;

public abstract class ActivitySubmitStoreBinding extends ViewDataBinding {
  /**
   * The EditText fields are the form's input boxes; callers read what the user typed through them.
   */
  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etStoreDesc;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final EditText etStorePhone;

  /**
   * Title bar include binding, reached as a child binding rather than as a plain view.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStoreBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are alphabetical by field name, and a subclass must match that order. Five
   * EditTexts and five TextViews share types, so a swap would compile without error.
   */
  protected ActivitySubmitStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDetail, EditText etKeyword, EditText etStoreDesc,
      EditText etStoreName, EditText etStorePhone, LayoutCommonTitleBarBlackBinding includeTitle,
      ImageView ivLogo, ImageView ivStoreBg, TextView tvAddress, TextView tvBack,
      TextView tvIndustry, TextView tvSubmit, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetail = etDetail;
    this.etKeyword = etKeyword;
    this.etStoreDesc = etStoreDesc;
    this.etStoreName = etStoreName;
    this.etStorePhone = etStorePhone;
    this.includeTitle = includeTitle;
    this.ivLogo = ivLogo;
    this.ivStoreBg = ivStoreBg;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvIndustry = tvIndustry;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivitySubmitStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubmitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is nullable. With attachToRoot true the layout is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_submit_store and returns the binding created for it, cast to this type.
    return ViewDataBinding.<ActivitySubmitStoreBinding>inflateInternal(inflater, R.layout.activity_submit_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the XML's top-level layout parameters with no parent to
    // resolve against.
    return ViewDataBinding.<ActivitySubmitStoreBinding>inflateInternal(inflater, R.layout.activity_submit_store, null, false, component);
  }

  public static ActivitySubmitStoreBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is cast to
    // this type.
    return (ActivitySubmitStoreBinding)bind(component, view, R.layout.activity_submit_store);
  }
}
