/*
 * Declares the typed handle for the enterprise examine layout: one public final field for each
 * view with an ID, plus the included title bar binding, all set once by the protected constructor
 * from a subclass. The static inflate and bind methods are the entry points. The undeprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding with R.layout.activity_examine_enterprise. Each result is cast to this
 * type, so it only works for views of that layout.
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

public abstract class ActivityExamineEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView bankAddress;

  @NonNull
  public final TextView bankBranch;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNum;

  @NonNull
  public final TextView bankPhone;

  @NonNull
  public final TextView bankType;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyCode;

  @NonNull
  public final TextView companyLocation;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyScope;

  /**
   * This field is a binding, not a view; the title bar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivStoreBg;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final LinearLayout linBank;

  @NonNull
  public final LinearLayout linPay;

  @NonNull
  public final TextView realUserName;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeCustomer;

  @NonNull
  public final TextView storeIntroduce;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order: swapping two neighbours of the same type still compiles but points the
   * fields at the wrong views. _localFieldCount is the number of observed fields the subclass
   * tracks.
   */
  protected ActivityExamineEnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyText, TextView bankAddress, TextView bankBranch, TextView bankName,
      TextView bankNum, TextView bankPhone, TextView bankType, TextView companyAddress,
      TextView companyCode, TextView companyLocation, TextView companyName, TextView companyScope,
      LayoutCommonTitleBarBlackBinding includeTitle, ImageView ivCard1, ImageView ivCard2,
      ImageView ivLicense, ImageView ivLogo, ImageView ivScreenshot, ImageView ivStoreBg,
      TextView keyword, LinearLayout linBank, LinearLayout linPay, TextView realUserName,
      TextView storeAddress, TextView storeCustomer, TextView storeIntroduce,
      TextView storeLocation, TextView storeName, TextView storeType, TextView tvAdmin,
      TextView tvBank, TextView tvCard, TextView tvDesc, TextView tvMoney, TextView tvName,
      TextView tvOperation, TextView tvPay, TextView tvPhone, TextView tvTime) {
    // The base class keeps the root view and component, and the count sizes its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyText = applyText;
    this.bankAddress = bankAddress;
    this.bankBranch = bankBranch;
    this.bankName = bankName;
    this.bankNum = bankNum;
    this.bankPhone = bankPhone;
    this.bankType = bankType;
    this.companyAddress = companyAddress;
    this.companyCode = companyCode;
    this.companyLocation = companyLocation;
    this.companyName = companyName;
    this.companyScope = companyScope;
    this.includeTitle = includeTitle;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivLicense = ivLicense;
    this.ivLogo = ivLogo;
    this.ivScreenshot = ivScreenshot;
    this.ivStoreBg = ivStoreBg;
    this.keyword = keyword;
    this.linBank = linBank;
    this.linPay = linPay;
    this.realUserName = realUserName;
    this.storeAddress = storeAddress;
    this.storeCustomer = storeCustomer;
    this.storeIntroduce = storeIntroduce;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storeType = storeType;
    this.tvAdmin = tvAdmin;
    this.tvBank = tvBank;
    this.tvCard = tvCard;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated layout is added to root;
   * otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityExamineEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamineEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding subclass; the type
    // argument only fixes the return type.
    return ViewDataBinding.<ActivityExamineEnterpriseBinding>inflateInternal(inflater, R.layout.activity_examine_enterprise, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing no parent and no attachment: this calls inflate(inflater, default),
   * which passes null and false to inflateInternal.
   */
  @NonNull
  public static ActivityExamineEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamineEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExamineEnterpriseBinding>inflateInternal(inflater, R.layout.activity_examine_enterprise, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static ActivityExamineEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamineEnterpriseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id; the cast holds only
    // if the view really came from activity_examine_enterprise.
    return (ActivityExamineEnterpriseBinding)bind(component, view, R.layout.activity_examine_enterprise);
  }
}
