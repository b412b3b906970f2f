/*
 * Holds typed references to the views of the activity_add_address layout, plus the nested title
 * bar binding, and offers static factories that either inflate that layout or attach to a view
 * tree that already shows it. Each overload without a component argument passes DataBindingUtil's
 * default component to the matching overload that takes one. Only those overloads reach
 * ViewDataBinding with the layout id. Every field is final and set once in the constructor, so a
 * subclass must supply all views when it is built.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;
import com.github.iielse.switchbutton.SwitchView;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addTips;

  @NonNull
  public final EditText edDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * A nested binding for the included title bar, not a View; the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SwitchView swCamera;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final Button tvSave;

  /**
   * Stores each argument as given; _localFieldCount tells ViewDataBinding how many observed fields
   * the subclass tracks for change notifications.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addTips, EditText edDetail, EditText etName, EditText etPhone,
      LayoutCommonTitleBarBlackBinding includeTitle, RadioButton rbMan, RadioButton rbWoman,
      RecyclerView rvLabel, SwitchView swCamera, TextView tvLocation, Button tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTips = addTips;
    this.edDetail = edDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rvLabel = rvLabel;
    this.swCamera = swCamera;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_address into root; when attachToRoot is false, root only lends layout
    // parameters and the caller must add the returned binding's root view itself.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent layout
    // parameters until the caller places it.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already showing activity_add_address, looked up by that layout id, and casts
    // the result to this type.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
