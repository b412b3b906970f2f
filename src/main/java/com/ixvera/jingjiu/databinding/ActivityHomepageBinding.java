/*
 * Holds typed references to the views of the activity_homepage layout. These cover a profile
 * header with name, label, avatar and gender icon; four linear rows with their count texts; a
 * toolbar holding an included transparent title bar; a tab strip with a NestedViewPager; and chat
 * and follow buttons. Static inflate and bind methods produce an instance. Each overload without a
 * component fetches DataBindingUtil's default component and forwards to a deprecated variant,
 * which hands R.layout.activity_homepage to the ViewDataBinding helpers; those return the concrete
 * subclass for that layout. Every field is final and is set once by the protected constructor.
 */
package com.ixvera.jingjiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.demo_base.databinding.LayoutCommonTitleBarTransparentBinding;
import com.ixvera.demo_base.view.NestedViewPager;
import com.ixvera.jingjiu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityHomepageBinding extends ViewDataBinding {

  /**
   * This class does not link the pager to tabLayout; that is left to the caller.
   */
  @NonNull
  public final NestedViewPager anchorPage;

  /**
   * An included binding rather than a View; its own views are reached through its fields.
   */
  @NonNull
  public final LayoutCommonTitleBarTransparentBinding includeTitle;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout linCollection;

  @NonNull
  public final LinearLayout linComment;

  @NonNull
  public final LinearLayout linFans;

  @NonNull
  public final LinearLayout linFollow;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Held as a plain view reference; this class adds no tabs to it.
   */
  @NonNull
  public final XTabLayout tabLayout;

  /**
   * In the layout tree, this toolbar is the parent of the included title bar.
   */
  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNumber;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * The parameters come in alphabetical order of field name, not in layout order, so a subclass
   * must pass them in exactly this sequence.
   */
  protected ActivityHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedViewPager anchorPage, LayoutCommonTitleBarTransparentBinding includeTitle,
      RoundedImageView ivAvatar, ImageView ivGender, LinearLayout linCollection,
      LinearLayout linComment, LinearLayout linFans, LinearLayout linFollow, LinearLayout llChat,
      LinearLayout llFollow, RelativeLayout rlAvatar, XTabLayout tabLayout, Toolbar tbHomeTitle,
      TextView tvBlock, TextView tvChat, TextView tvCollection, TextView tvComment, TextView tvFans,
      TextView tvFollow, TextView tvFollowNumber, TextView tvFollowUser, TextView tvLabel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorPage = anchorPage;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.linCollection = linCollection;
    this.linComment = linComment;
    this.linFans = linFans;
    this.linFollow = linFollow;
    this.llChat = llChat;
    this.llFollow = llFollow;
    this.rlAvatar = rlAvatar;
    this.tabLayout = tabLayout;
    this.tbHomeTitle = tbHomeTitle;
    this.tvBlock = tvBlock;
    this.tvChat = tvChat;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowNumber = tvFollowNumber;
    this.tvFollowUser = tvFollowUser;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type of inflateInternal to this class.
    return ViewDataBinding.<ActivityHomepageBinding>inflateInternal(inflater, R.layout.activity_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so layout parameters come only from the layout's own
    // root.
    return ViewDataBinding.<ActivityHomepageBinding>inflateInternal(inflater, R.layout.activity_homepage, null, false, component);
  }

  public static ActivityHomepageBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_homepage, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class ViewDataBinding creates for the view.
    return (ActivityHomepageBinding)bind(component, view, R.layout.activity_homepage);
  }
}
