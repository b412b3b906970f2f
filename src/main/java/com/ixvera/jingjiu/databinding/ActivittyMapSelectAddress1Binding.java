package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;

/**
 * View holder for activitty_map_select_address1. It holds the search EditText, the tvSearch text,
 * an AMap MapView, the results RecyclerView and the title bar include.
 */
public abstract class ActivittyMapSelectAddress1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameter order must match the call in the subclass constructor. Fields only store the
   * views passed in.
   */
  protected ActivittyMapSelectAddress1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, LayoutCommonTitleBarBlackBinding includeTitle,
      MapView mapview, RecyclerView rlvContent, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.mapview = mapview;
    this.rlvContent = rlvContent;
    this.tvSearch = tvSearch;
  }

  /**
   * Every inflate overload ends in inflateInternal with this layout id. The shorter forms use the
   * default component.
   */
  @NonNull
  public static ActivittyMapSelectAddress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivittyMapSelectAddress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivittyMapSelectAddress1Binding>inflateInternal(inflater, R.layout.activitty_map_select_address1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivittyMapSelectAddress1Binding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivittyMapSelectAddress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivittyMapSelectAddress1Binding>inflateInternal(inflater, R.layout.activitty_map_select_address1, null, false, component);
  }

  /**
   * The view must have been inflated from activitty_map_select_address1, because that layout id is
   * the one handed to bind.
   */
  public static ActivittyMapSelectAddress1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil
   */
  @Deprecated
  public static ActivittyMapSelectAddress1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivittyMapSelectAddress1Binding)bind(component, view, R.layout.activitty_map_select_address1);
  }
}
