/*
 * Holds twenty final view references for the store search screen, one of which is the nested
 * binding of an included no-data layout, and offers static factories for
 * R.layout.activity_store_search. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated variants that call
 * ViewDataBinding.inflateInternal. bind casts the result of ViewDataBinding.bind for the same
 * layout id. The protected constructor sets each final field once, after the base class has
 * received the component, root and local field count.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.jingjiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStoreSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final LinearLayout linResult;

  @NonNull
  public final LinearLayout llytPrice;

  @NonNull
  public final LinearLayout llytSale;

  @NonNull
  public final LinearLayout llytScreen;

  /**
   * Unlike the other fields, this is a binding object; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlytHistory;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SmartRefreshLayout srLayout;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSale;

  /**
   * The views arrive in alphabetical field order, and a subclass must pass its slots in that
   * order. Several parameters share a type, so a swap would compile but put views in the wrong
   * fields.
   */
  protected ActivityStoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, ImageView imgBack, ImageView ivDelete, ImageView ivSearch,
      LinearLayout linHistory, LinearLayout linResult, LinearLayout llytPrice,
      LinearLayout llytSale, LinearLayout llytScreen, LayoutNoDataBinding noData,
      RelativeLayout rlBack, RelativeLayout rlytHistory, RecyclerView rvGoods,
      RecyclerView rvLabel, SmartRefreshLayout srLayout, View statusBarView,
      TextView tvComprehensive, TextView tvNew, TextView tvPrice, TextView tvSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.linHistory = linHistory;
    this.linResult = linResult;
    this.llytPrice = llytPrice;
    this.llytSale = llytSale;
    this.llytScreen = llytScreen;
    this.noData = noData;
    this.rlBack = rlBack;
    this.rlytHistory = rlytHistory;
    this.rvGoods = rvGoods;
    this.rvLabel = rvLabel;
    this.srLayout = srLayout;
    this.statusBarView = statusBarView;
    this.tvComprehensive = tvComprehensive;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. Per LayoutInflater, when attachToRoot is
    // false a non-null root still supplies the layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreSearchBinding>inflateInternal(inflater, R.layout.activity_store_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityStoreSearchBinding>inflateInternal(inflater, R.layout.activity_store_search, null, false, component);
  }

  public static ActivityStoreSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_store_search layout; the cast turns the generic
    // result into this type.
    return (ActivityStoreSearchBinding)bind(component, view, R.layout.activity_store_search);
  }
}
