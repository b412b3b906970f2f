/*
 * Gives typed access to the activity_withdraw layout. It covers an amount field, paired avatar and
 * nickname views (one set suffixed Wx), a bank list, a submit text and remark text. Two members
 * are nested bindings: the black title bar from the demo_base module and a LayoutNoDataBinding
 * from this package. The rest are plain views. Callers get an instance from inflate or bind, which
 * go through the data binding library. The library builds a concrete subclass that passes every
 * member to the protected constructor.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.demo_base.databinding.LayoutCommonTitleBarBlackBinding;
import com.ixvera.jingjiu.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final CircleImageView civHeadWx;

  @NonNull
  public final EditText edtMoney;

  /**
   * A binding type from the demo_base module, also used by ActivityWithdrawApplyBinding. Its views
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutCommonTitleBarBlackBinding includeTitle;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout linAli;

  @NonNull
  public final LinearLayout linWechat;

  @NonNull
  public final LinearLayout llBind;

  /**
   * A nested binding from this package rather than a view; its root view is reached with
   * getRoot().
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView rlvBank;

  /**
   * Typed as ShapeLinearLayout from the imported shape library, like sllWx, rather than as a plain
   * LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout sllAl;

  @NonNull
  public final ShapeLinearLayout sllWx;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindBank;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameWx;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvText;

  /**
   * Parameters follow the field names in alphabetical order. The nested bindings arrive as binding
   * objects, not views, so they must be built before this constructor runs.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civHead, CircleImageView civHeadWx, EditText edtMoney,
      LayoutCommonTitleBarBlackBinding includeTitle, ImageView ivAli, ImageView ivWechat,
      LinearLayout linAli, LinearLayout linWechat, LinearLayout llBind, LayoutNoDataBinding noData,
      RecyclerView rlvBank, ShapeLinearLayout sllAl, ShapeLinearLayout sllWx, TextView tvAll,
      TextView tvBind, TextView tvBindBank, TextView tvNickname, TextView tvNicknameWx,
      TextView tvRemark, TextView tvSubmit, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.civHeadWx = civHeadWx;
    this.edtMoney = edtMoney;
    this.includeTitle = includeTitle;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.linAli = linAli;
    this.linWechat = linWechat;
    this.llBind = llBind;
    this.noData = noData;
    this.rlvBank = rlvBank;
    this.sllAl = sllAl;
    this.sllWx = sllWx;
    this.tvAll = tvAll;
    this.tvBind = tvBind;
    this.tvBindBank = tvBindBank;
    this.tvNickname = tvNickname;
    this.tvNicknameWx = tvNicknameWx;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which is null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_withdraw into root, attaching only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that set getRoot() as the content view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_withdraw, since that layout id selects the binding class.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
