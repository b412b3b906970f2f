package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding;
import com.ixvera.jingjiu.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * View holder for activity_add_friends_remark. It holds an editable ShapeEditText, a send
 * ShapeTextView and the transparent title bar binding.
 */
public abstract class ActivityAddFriendsRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final LayoutCommonTitleBarTransparentBinding includeTitle;

  @NonNull
  public final ShapeTextView stvSend;

  /**
   * The subclass passes the views in this parameter order. _localFieldCount reserves the base
   * class's observed child slots.
   */
  protected ActivityAddFriendsRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeEditText etSearch,
      LayoutCommonTitleBarTransparentBinding includeTitle, ShapeTextView stvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.stvSend = stvSend;
  }

  @NonNull
  public static ActivityAddFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. If attachToRoot is false, root only contributes layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_friends_remark. The cast is unchecked, so the layout must map
    // to this binding class.
    return ViewDataBinding.<ActivityAddFriendsRemarkBinding>inflateInternal(inflater, R.layout.activity_add_friends_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is unattached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddFriendsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendsRemarkBinding>inflateInternal(inflater, R.layout.activity_add_friends_remark, null, false, component);
  }

  /**
   * Wraps an existing view. The lookup is keyed by activity_add_friends_remark, so view should be
   * that layout's root.
   */
  public static ActivityAddFriendsRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  public static ActivityAddFriendsRemarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddFriendsRemarkBinding)bind(component, view, R.layout.activity_add_friends_remark);
  }
}
