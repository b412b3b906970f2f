/*
 * Holds typed references to the activity_add_invoice layout's views, including radio buttons, a
 * check box, four edit fields, two row containers, several text views, a plain View and the nested
 * black title bar binding. Static factories either inflate the layout or attach to a view tree
 * that already shows it. Overloads that take no component pass the default component on, and only
 * the component-taking ones pass the layout id to ViewDataBinding. All fields are final and set
 * once by the constructor, so a subclass must supply every reference.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;

/**
 * Abstract, so a subclass does the view lookup; callers get instances through inflate or bind.
 */
public abstract class ActivityAddInvoiceBinding extends ViewDataBinding {
  /**
   * cbEnterprise and cbPersonal are RadioButtons while cbTitle is a CheckBox, so code that reads
   * their checked state must use the matching widget type.
   */
  @NonNull
  public final RadioButton cbEnterprise;

  @NonNull
  public final RadioButton cbPersonal;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final EditText etCompanyTaxNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInvoice;

  @NonNull
  public final EditText etPhone;

  /**
   * A nested binding, not a View; the title bar's own views are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlCompanyTaxNumber;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTypeOfHeader;

  /**
   * Typed only as View, so widget-specific methods need a cast based on what the layout declares.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow field order; a subclass passing them out of order gets a compile error only
   * where the types differ, as among the four EditTexts or the six TextViews they do not.
   */
  protected ActivityAddInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbEnterprise, RadioButton cbPersonal, CheckBox cbTitle,
      EditText etCompanyTaxNumber, EditText etEmail, EditText etInvoice, EditText etPhone,
      LayoutCommonTitleBarBlackBinding includeTitle, RelativeLayout rlCompanyTaxNumber,
      RelativeLayout rlTitle, TextView tvEmailTitle, TextView tvInvoiceContent, TextView tvSubmit,
      TextView tvTitle, TextView tvTitle1, TextView tvTypeOfHeader, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEnterprise = cbEnterprise;
    this.cbPersonal = cbPersonal;
    this.cbTitle = cbTitle;
    this.etCompanyTaxNumber = etCompanyTaxNumber;
    this.etEmail = etEmail;
    this.etInvoice = etInvoice;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.rlCompanyTaxNumber = rlCompanyTaxNumber;
    this.rlTitle = rlTitle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTypeOfHeader = tvTypeOfHeader;
    this.view = view;
  }

  @NonNull
  public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result equals the four-argument call with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_invoice into root; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityAddInvoiceBinding>inflateInternal(inflater, R.layout.activity_add_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityAddInvoiceBinding>inflateInternal(inflater, R.layout.activity_add_invoice, null, false, component);
  }

  public static ActivityAddInvoiceBinding bind(@NonNull View view) {
    // Goes through the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if your DataBinding Component is of type other than DefaultDataBindingComponent.
   */
  @Deprecated
  public static ActivityAddInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up by the activity_add_invoice layout id and casts the returned binding to
    // this type.
    return (ActivityAddInvoiceBinding)bind(component, view, R.layout.activity_add_invoice);
  }
}
