/*
 * Holds typed references to the views of activity_goods_list, including a nested
 * LayoutNoDataBinding for an included layout, and offers static factories that inflate or bind
 * that layout. Factory calls without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass maps the inflated tree and passes each view, plus the nested binding, into the
 * protected constructor in a fixed order.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.jingjiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once by the constructor, whose parameter order a subclass must
 * match by position.
 */
public abstract class ActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarView bar;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Here edtSearch is a real EditText, so callers can read and edit its text through this field.
   */
  @NonNull
  public final EditText edtSearch;

  /**
   * etMax and etMin are EditText inputs; their text is whatever the user typed and may be empty.
   */
  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linScreen;

  /**
   * noData is a binding, not a view: it wraps the included layout, and its views are reached
   * through its own fields. The subclass keeps it in step when this binding rebinds.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores each argument in its field; adding a view means changing the field, this parameter list
   * and the subclass argument in the same position.
   */
  protected ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView bar, DrawerLayout drawerLayout, EditText edtSearch, EditText etMax,
      EditText etMin, ImageView imgBack, LinearLayout linScreen, LayoutNoDataBinding noData,
      RelativeLayout rlBack, RelativeLayout rlSearch, RelativeLayout rlTop, RecyclerView rvBrand,
      RecyclerView rvGoods, RecyclerView rvPrice, SmartRefreshLayout srLayout,
      TextView tvComprehensive, TextView tvNew, TextView tvPrice, TextView tvReset, TextView tvSale,
      TextView tvSure) {
    // _localFieldCount goes to ViewDataBinding to size the table of observed fields; the subclass
    // passes 1 so the nested binding can be observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.etMax = etMax;
    this.etMin = etMin;
    this.imgBack = imgBack;
    this.linScreen = linScreen;
    this.noData = noData;
    this.rlBack = rlBack;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rvBrand = rvBrand;
    this.rvGoods = rvGoods;
    this.rvPrice = rvPrice;
    this.srLayout = srLayout;
    this.tvComprehensive = tvComprehensive;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
    this.tvReset = tvReset;
    this.tvSale = tvSale;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_goods_list and returns the binding created for its root,
    // cast to this type. When root is non-null and attachToRoot is false, the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the three-argument form with no parent.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, component);
  }

  public static ActivityGoodsListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_goods_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it.
    return (ActivityGoodsListBinding)bind(component, view, R.layout.activity_goods_list);
  }
}
