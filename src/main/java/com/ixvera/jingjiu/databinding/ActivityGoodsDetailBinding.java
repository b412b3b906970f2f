/*
 * Holds typed references to the views of the activity_goods_detail layout and offers static
 * factories that create or attach such a holder. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that was already inflated
 * from it. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * The class is abstract: a subclass collects the inflated views and passes each one into the
 * protected constructor, which stores it in a final field, so callers read fields directly instead
 * of calling findViewById.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.demo_base.view.CustomRatingBar;
import com.ixvera.jingjiu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.just.agentweb.AgentWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every field below is final and set once by the constructor. The constructor's parameter order is
 * the contract a subclass must follow, because views are matched by argument position, not by
 * name.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView answersAll;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * edtSearch is declared as a TextView here, so this reference exposes no EditText editing API.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RoundedImageView ivBusiness;

  @NonNull
  public final ImageView ivCollection;

  /**
   * ivIcon is declared as a TextView, so callers set text or compound drawables on it, not an
   * image.
   */
  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linNothing;

  @NonNull
  public final LinearLayout linStore;

  /**
   * linePrice is a TextView, like the other price label tvPrice.
   */
  @NonNull
  public final TextView linePrice;

  @NonNull
  public final LinearLayout llGetCoupon;

  @NonNull
  public final RelativeLayout llytAddress;

  @NonNull
  public final LinearLayout llytDiscount;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rlvCoupon;

  @NonNull
  public final RelativeLayout rlytBanner;

  @NonNull
  public final RelativeLayout rlytBottom;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView shopScoreText;

  @NonNull
  public final ShapeLinearLayout sllGetCoupon;

  @NonNull
  public final SmartRefreshLayout srHistory;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBottomBusiness;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsEvaluate;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvShopCar;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final AgentWebView wvDetail;

  /**
   * Stores each view argument in the field of the same name. _bindingComponent and
   * _localFieldCount go to ViewDataBinding, where the count sizes the table of observed fields the
   * subclass tracks. Adding a view means adding a field, a parameter here and the matching
   * argument in the subclass, all in the same position.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answersAll, Banner bannerHome, DrawerLayout drawerLayout, TextView edtSearch,
      ImageView imgBack, RoundedImageView ivBusiness, ImageView ivCollection, TextView ivIcon,
      ImageView ivShare, ImageView ivStep, ImageView ivVideo, LinearLayout linAdd,
      LinearLayout linNothing, LinearLayout linStore, TextView linePrice, LinearLayout llGetCoupon,
      RelativeLayout llytAddress, LinearLayout llytDiscount, CustomRatingBar ratingBar,
      RelativeLayout rlBack, RecyclerView rlvCoupon, RelativeLayout rlytBanner,
      RelativeLayout rlytBottom, RecyclerView rvEvaluate, RecyclerView rvHistory,
      RecyclerView rvQuestions, RecyclerView rvRecommend, TextView shopScoreText,
      ShapeLinearLayout sllGetCoupon, SmartRefreshLayout srHistory, View statusBarView,
      TextView tvAddress, TextView tvAll, TextView tvBottomBusiness, TextView tvBuyNow, TextView tvCar,
      TextView tvCustomer, TextView tvDiscount, TextView tvEnsure, TextView tvFreight,
      TextView tvGoods, TextView tvGoodsEvaluate, TextView tvHave, TextView tvName, TextView tvPage,
      TextView tvPrice, TextView tvQuestion, TextView tvReceived, TextView tvSale, TextView tvShopCar,
      TextView tvShopName, TextView tvSubscribe, AgentWebView wvDetail) {
    // The super call must come first; the field assignments after it only copy references and do
    // no lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.answersAll = answersAll;
    this.bannerHome = bannerHome;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.ivBusiness = ivBusiness;
    this.ivCollection = ivCollection;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.ivStep = ivStep;
    this.ivVideo = ivVideo;
    this.linAdd = linAdd;
    this.linNothing = linNothing;
    this.linStore = linStore;
    this.linePrice = linePrice;
    this.llGetCoupon = llGetCoupon;
    this.llytAddress = llytAddress;
    this.llytDiscount = llytDiscount;
    this.ratingBar = ratingBar;
    this.rlBack = rlBack;
    this.rlvCoupon = rlvCoupon;
    this.rlytBanner = rlytBanner;
    this.rlytBottom = rlytBottom;
    this.rvEvaluate = rvEvaluate;
    this.rvHistory = rvHistory;
    this.rvQuestions = rvQuestions;
    this.rvRecommend = rvRecommend;
    this.shopScoreText = shopScoreText;
    this.sllGetCoupon = sllGetCoupon;
    this.srHistory = srHistory;
    this.statusBarView = statusBarView;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvBottomBusiness = tvBottomBusiness;
    this.tvBuyNow = tvBuyNow;
    this.tvCar = tvCar;
    this.tvCustomer = tvCustomer;
    this.tvDiscount = tvDiscount;
    this.tvEnsure = tvEnsure;
    this.tvFreight = tvFreight;
    this.tvGoods = tvGoods;
    this.tvGoodsEvaluate = tvGoodsEvaluate;
    this.tvHave = tvHave;
    this.tvName = tvName;
    this.tvPage = tvPage;
    this.tvPrice = tvPrice;
    this.tvQuestion = tvQuestion;
    this.tvReceived = tvReceived;
    this.tvSale = tvSale;
    this.tvShopCar = tvShopCar;
    this.tvShopName = tvShopName;
    this.tvSubscribe = tvSubscribe;
    this.wvDetail = wvDetail;
  }

  /**
   * Inflates the layout under an optional parent. Following LayoutInflater rules, when root is
   * non-null and attachToRoot is false, the parent only supplies layout parameters and the view is
   * not added to it.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component, which stays
    // null unless the app sets one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object so callers need not name DataBindingComponent. inflateInternal
    // inflates the layout resource and returns the binding created for its root, cast to this
    // type.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same result the three-argument form gives when no parent
    // is supplied.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The view must be the root of a tree inflated from
   * activity_goods_detail.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // Uses the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view under the activity_goods_detail layout id and casts it to
    // this type.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
