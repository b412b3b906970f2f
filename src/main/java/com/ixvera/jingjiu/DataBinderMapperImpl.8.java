package com.ixvera.jingjiu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvera.jingjiu.databinding.PopInvoiceRuleBindingImpl;
import com.ixvera.jingjiu.databinding.PopRecommendBindingImpl;
import com.ixvera.jingjiu.databinding.PopSelectImageBindingImpl;
import com.ixvera.jingjiu.databinding.PopShareBindingImpl;
import com.ixvera.jingjiu.databinding.PopSpecBindingImpl;
import com.ixvera.jingjiu.databinding.PopTestBindingBindingImpl;
import com.ixvera.jingjiu.databinding.PopupAddGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.PopupAgreeOrderBindingImpl;
import com.ixvera.jingjiu.databinding.PopupBargainBindingImpl;
import com.ixvera.jingjiu.databinding.PopupBugGoodsNoBindingImpl;
import com.ixvera.jingjiu.databinding.PopupCancelOrderBindingImpl;
import com.ixvera.jingjiu.databinding.PopupChannelBindingImpl;
import com.ixvera.jingjiu.databinding.PopupClassifyBindingImpl;
import com.ixvera.jingjiu.databinding.PopupCommentBindingImpl;
import com.ixvera.jingjiu.databinding.PopupCouponBindingImpl;
import com.ixvera.jingjiu.databinding.PopupDeductBindingImpl;
import com.ixvera.jingjiu.databinding.PopupDeleteBindingImpl;
import com.ixvera.jingjiu.databinding.PopupDissolutionBindingImpl;
import com.ixvera.jingjiu.databinding.PopupDrawBindingImpl;
import com.ixvera.jingjiu.databinding.PopupEditBindingImpl;
import com.ixvera.jingjiu.databinding.PopupEnvelopeBindingImpl;
import com.ixvera.jingjiu.databinding.PopupExchangeBindingImpl;
import com.ixvera.jingjiu.databinding.PopupIntegraltBindingImpl;
import com.ixvera.jingjiu.databinding.PopupInvoiceBindingImpl;
import com.ixvera.jingjiu.databinding.PopupLiveGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.PopupLuckResultBindingImpl;
import com.ixvera.jingjiu.databinding.PopupLuckRuleBindingImpl;
import com.ixvera.jingjiu.databinding.PopupParticipateBindingImpl;
import com.ixvera.jingjiu.databinding.PopupPayBindingImpl;
import com.ixvera.jingjiu.databinding.PopupPayHintBindingImpl;
import com.ixvera.jingjiu.databinding.PopupRechargeBalanceBindingImpl;
import com.ixvera.jingjiu.databinding.PopupRechargeBindingImpl;
import com.ixvera.jingjiu.databinding.PopupRedEnvelopeBindingImpl;
import com.ixvera.jingjiu.databinding.PopupRefuseBindingImpl;
import com.ixvera.jingjiu.databinding.PopupReplyBindingImpl;
import com.ixvera.jingjiu.databinding.PopupRevokeBindingImpl;
import com.ixvera.jingjiu.databinding.PopupRuleBindingImpl;
import com.ixvera.jingjiu.databinding.PopupScrabbleBindingImpl;
import com.ixvera.jingjiu.databinding.PopupSharePhotoBindingImpl;
import com.ixvera.jingjiu.databinding.PopupSignInBindingImpl;
import com.ixvera.jingjiu.databinding.PopupSuccessBindingImpl;
import com.ixvera.jingjiu.databinding.PopupTabooBindingImpl;
import com.ixvera.jingjiu.databinding.PopupTalkBindingImpl;
import com.ixvera.jingjiu.databinding.PopupTeenagersBindingImpl;
import com.ixvera.jingjiu.databinding.PopupTipsBindingImpl;
import com.ixvera.jingjiu.databinding.PopupWebRuleBindingImpl;
import com.ixvera.jingjiu.databinding.PopupWinningBindingImpl;
import com.ixvera.jingjiu.databinding.PopupWithdrawBindingImpl;
import com.ixvera.jingjiu.databinding.ViewDayCountDownBindingImpl;
import com.ixvera.jingjiu.databinding.ViewShoppingCartDeleteBindingImpl;
import com.ixvera.jingjiu.databinding.ViewShoppingCartNullBindingImpl;
import com.ixvera.jingjiu.databinding.ViewShoppingCartSettlementBindingImpl;
import com.ixvera.jingjiu.databinding.ViewTimeCountDownBindingImpl;
import com.ixvera.jingjiu.databinding.ViewTimeCountDownGroupBindingImpl;
import com.ixvera.jingjiu.databinding.ViewTimeCountDownHaggleBindingImpl;
import com.ixvera.jingjiu.databinding.ViewTimeCountDownPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layouts to their generated bindings, resolves layout tags and
 * collects the mappers of dependent modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity matches the 306 internal ids dispatched by the helpers, 1 to 306.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(306);

  /**
   * This helper covers internal ids 251 to 300, one layout per id. Each case accepts only the
   * exact tag "layout/<name>_0" for its layout, and any other tag throws. An id outside 251 to 300
   * reaches the final return null. getDataBinder only sends ids in this range here, and it has
   * already ensured the tag is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        if ("layout/pop_invoice_rule_0".equals(tag)) {
          return new PopInvoiceRuleBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag, so a view inflated
        // from a different layout, or carrying a tag that is not a String, can be traced.
        // String.equals is false for any non-String tag, so such a tag always lands here.
        throw new IllegalArgumentException("The tag for pop_invoice_rule is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/pop_recommend_0".equals(tag)) {
          return new PopRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_recommend is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/pop_select_image_0".equals(tag)) {
          return new PopSelectImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_image is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/pop_share_0".equals(tag)) {
          return new PopShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/pop_spec_0".equals(tag)) {
          return new PopSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_spec is invalid. Received: " + tag);
      }
      // The layout name itself ends in "binding", hence the doubled word in the class name.
      case  256: {
        if ("layout/pop_test_binding_0".equals(tag)) {
          return new PopTestBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_test_binding is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/popup_add_goods_0".equals(tag)) {
          return new PopupAddGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_add_goods is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/popup_agree_order_0".equals(tag)) {
          return new PopupAgreeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_agree_order is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/popup_bargain_0".equals(tag)) {
          return new PopupBargainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bargain is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/popup_bug_goods_no_0".equals(tag)) {
          return new PopupBugGoodsNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bug_goods_no is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/popup_cancel_order_0".equals(tag)) {
          return new PopupCancelOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cancel_order is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/popup_channel_0".equals(tag)) {
          return new PopupChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_channel is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/popup_classify_0".equals(tag)) {
          return new PopupClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_classify is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/popup_comment_0".equals(tag)) {
          return new PopupCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_comment is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/popup_coupon_0".equals(tag)) {
          return new PopupCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_coupon is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/popup_deduct_0".equals(tag)) {
          return new PopupDeductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_deduct is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/popup_delete_0".equals(tag)) {
          return new PopupDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_delete is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/popup_dissolution_0".equals(tag)) {
          return new PopupDissolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_dissolution is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/popup_draw_0".equals(tag)) {
          return new PopupDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_draw is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/popup_edit_0".equals(tag)) {
          return new PopupEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_edit is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/popup_envelope_0".equals(tag)) {
          return new PopupEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_envelope is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/popup_exchange_0".equals(tag)) {
          return new PopupExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_exchange is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/popup_integralt_0".equals(tag)) {
          return new PopupIntegraltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_integralt is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/popup_invoice_0".equals(tag)) {
          return new PopupInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_invoice is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/popup_live_goods_0".equals(tag)) {
          return new PopupLiveGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_live_goods is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/popup_luck_result_0".equals(tag)) {
          return new PopupLuckResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_luck_result is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/popup_luck_rule_0".equals(tag)) {
          return new PopupLuckRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_luck_rule is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/popup_participate_0".equals(tag)) {
          return new PopupParticipateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_participate is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/popup_pay_0".equals(tag)) {
          return new PopupPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/popup_pay_hint_0".equals(tag)) {
          return new PopupPayHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_hint is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/popup_recharge_0".equals(tag)) {
          return new PopupRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_recharge is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/popup_recharge_balance_0".equals(tag)) {
          return new PopupRechargeBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_recharge_balance is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/popup_red_envelope_0".equals(tag)) {
          return new PopupRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_red_envelope is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/popup_refuse_0".equals(tag)) {
          return new PopupRefuseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_refuse is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/popup_reply_0".equals(tag)) {
          return new PopupReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_reply is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/popup_revoke_0".equals(tag)) {
          return new PopupRevokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_revoke is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/popup_rule_0".equals(tag)) {
          return new PopupRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_rule is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/popup_scrabble_0".equals(tag)) {
          return new PopupScrabbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_scrabble is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/popup_share_photo_0".equals(tag)) {
          return new PopupSharePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share_photo is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/popup_sign_in_0".equals(tag)) {
          return new PopupSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sign_in is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/popup_success_0".equals(tag)) {
          return new PopupSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_success is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/popup_taboo_0".equals(tag)) {
          return new PopupTabooBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_taboo is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/popup_talk_0".equals(tag)) {
          return new PopupTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_talk is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/popup_teenagers_0".equals(tag)) {
          return new PopupTeenagersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_teenagers is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/popup_tips_0".equals(tag)) {
          return new PopupTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tips is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/popup_web_rule_0".equals(tag)) {
          return new PopupWebRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_web_rule is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/popup_winning_0".equals(tag)) {
          return new PopupWinningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_winning is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/popup_withdraw_0".equals(tag)) {
          return new PopupWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_withdraw is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/view_day_count_down_0".equals(tag)) {
          return new ViewDayCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_day_count_down is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/view_shopping_cart_delete_0".equals(tag)) {
          return new ViewShoppingCartDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_cart_delete is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this block.
    return null;
  }

  /**
   * This helper covers internal ids 301 to 306, the last block. Ids 307 to 350 would also be sent
   * here by the dispatch and would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  301: {
        if ("layout/view_shopping_cart_null_0".equals(tag)) {
          return new ViewShoppingCartNullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_cart_null is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/view_shopping_cart_settlement_0".equals(tag)) {
          return new ViewShoppingCartSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_cart_settlement is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/view_time_count_down_0".equals(tag)) {
          return new ViewTimeCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_count_down is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/view_time_count_down_group_0".equals(tag)) {
          return new ViewTimeCountDownGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_count_down_group is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/view_time_count_down_haggle_0".equals(tag)) {
          return new ViewTimeCountDownHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_count_down_haggle is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/view_time_count_down_pay_0".equals(tag)) {
          return new ViewTimeCountDownPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_count_down_pay is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This translates the app-wide layout id into the dense internal id (1 to 306) that the
    // helpers switch on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it doesn't hold, and internal ids start at 1, so a
    // value of 0 means the layout id is not one of this module's layouts. The method then returns
    // null without reading the tag, so an untagged view only throws when its layout id is known.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every helper case compares this tag to a layout string, so a missing tag is rejected once
      // here rather than in each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // The minus one puts ids 1 to 50 in block 0. For example, 50 gives 49 / 50 = 0, 51 gives
        // 50 / 50 = 1, 251 gives 250 / 50 = 5, and 306 gives 305 / 50 = 6. Adding a helper for ids
        // past 350 also needs a new case here; otherwise the switch falls through to null.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag there throws for a known layout, just as
      // the single-view overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Checking for null before the map lookup makes the result for a null tag explicitly 0.
      return 0;
    }
    // The null check on the boxed value avoids an auto-unboxing NullPointerException for an
    // unknown tag. Both misses and a null tag yield 0, the same "no layout" value getDataBinder
    // treats as unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is. Unlike getLayoutId, there is no fallback value for an
    // id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call builds a new list with new mapper instances, so callers get no shared state from
    // this method. The capacity of 15 equals the number of entries added, so the list never grows.
    // Keep the two in step when a module is added or removed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each entry is another module's mapper. Layouts defined outside this module are resolved
    // through these rather than through the lookup tables here.
    result.add(new com.ixvera.base.DataBinderMapperImpl());
    result.add(new com.ixvera.demo_base.DataBinderMapperImpl());
    result.add(new com.ixvera.demo_login.DataBinderMapperImpl());
    result.add(new com.ixvera.demo_wallet.DataBinderMapperImpl());
    result.add(new com.ixvera.lib_tiktok_1.DataBinderMapperImpl());
    result.add(new com.ixvera.network.DataBinderMapperImpl());
    result.add(new com.ixvera.picture.DataBinderMapperImpl());
    result.add(new com.ixvera.share.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.nature.update.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings in the "layout/<name>_0" form that the helpers compare
     * against, so a lookup must use the tag exactly as set on the view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(306);
  }
}
