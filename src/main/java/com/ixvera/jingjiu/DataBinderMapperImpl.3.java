package com.ixvera.jingjiu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvera.jingjiu.databinding.ActivittyLuckBindingImpl;
import com.ixvera.jingjiu.databinding.ActivittyMapSelectAddress1BindingImpl;
import com.ixvera.jingjiu.databinding.ActivittyMyYanxueDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAccountSecurityBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAccusationBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAddAddressBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAddFriendsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAddFriendsRemarkBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAddInvoiceBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAddLabelBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAdddressBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAdvanceBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAdvanceOrderDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAfterSaleServiceDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAfterSaleServiceDetailLifeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAgencyAgreementBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAgentGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAiBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAllCommentBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAnchorAuthenticationBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAnchorBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityApplyRefundBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAskBusinessBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityAuthenticationBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityBalanceBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityBindBankBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityBlacklistBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityBlockBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCancellationBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCancellationReasonBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCloseLiveBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCollateBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCollateOrderDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCouponBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCouponCenterBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCustomerBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityCustomerLxkfBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityDynamicDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityEditGroupNameBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityEnterpriseBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityEvaluateBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityEvaluateDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityEvaluateStoreBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityExamineBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityExamineEnterpriseBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityExamineResultBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityExamineSuccessBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityExamineWaitingBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityExchangeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFansBindingImpl;

/**
 * Maps a numeric layout id and a root view to the binding class for that layout. The ids 1 to 50
 * follow the sorted order of the layout names ("activitty_..." sorts before "activity_...").
 * Inserting a layout in the middle therefore shifts every later id, so these cases must be
 * renumbered together with whatever supplies internalId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one root view. The tag must be exactly "layout/<name>_0" for the layout
   * that internalId names, or the call throws IllegalArgumentException. An id with no case gives
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case can fall through to the next and none
    // needs a break.
    switch(internalId) {
      // The string in each case must match the layout file name character for character. A
      // spelling like "activitty" cannot be changed here without renaming the layout it points to.
      case  1: {
        // Calling equals on the literal keeps a null or non-String tag from throwing
        // NullPointerException. Such a tag only fails the match and reaches the throw below. A tag
        // with another prefix or index, such as "layout/activitty_luck_1", also fails.
        if ("layout/activitty_luck_0".equals(tag)) {
          return new ActivittyLuckBindingImpl(component, view);
        }
        // The message gives the bare layout name and the tag actually found, so a mismatch can be
        // traced. For example, id 50 with tag "layout/activity_fans_1" gives "The tag for
        // activity_fans is invalid. Received: layout/activity_fans_1". A null tag prints as
        // "Received: null".
        throw new IllegalArgumentException("The tag for activitty_luck is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activitty_map_select_address1_0".equals(tag)) {
          return new ActivittyMapSelectAddress1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitty_map_select_address1 is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activitty_my_yanxue_detail_0".equals(tag)) {
          return new ActivittyMyYanxueDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activitty_my_yanxue_detail is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_accusation_0".equals(tag)) {
          return new ActivityAccusationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accusation is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      // Cases 7 and 8 are separate layouts that share the "activity_add_friends" prefix. Each must
      // keep its full tag, because a prefix match would bind the wrong class.
      case  7: {
        if ("layout/activity_add_friends_0".equals(tag)) {
          return new ActivityAddFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_add_friends_remark_0".equals(tag)) {
          return new ActivityAddFriendsRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friends_remark is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_add_invoice_0".equals(tag)) {
          return new ActivityAddInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_invoice is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_add_label_0".equals(tag)) {
          return new ActivityAddLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_label is invalid. Received: " + tag);
      }
      // "activity_adddress" and "activity_add_address" (case 6) are two distinct layouts with
      // distinct binding classes. Merging their names would make two ids build the same binding.
      case  11: {
        if ("layout/activity_adddress_0".equals(tag)) {
          return new ActivityAdddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adddress is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_advance_0".equals(tag)) {
          return new ActivityAdvanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advance is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_advance_order_detail_0".equals(tag)) {
          return new ActivityAdvanceOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advance_order_detail is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_after_sale_service_detail_0".equals(tag)) {
          return new ActivityAfterSaleServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_service_detail is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_after_sale_service_detail_life_0".equals(tag)) {
          return new ActivityAfterSaleServiceDetailLifeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_service_detail_life is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_agency_agreement_0".equals(tag)) {
          return new ActivityAgencyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agency_agreement is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_agent_goods_detail_0".equals(tag)) {
          return new ActivityAgentGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agent_goods_detail is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_ai_0".equals(tag)) {
          return new ActivityAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_all_comment_0".equals(tag)) {
          return new ActivityAllCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_comment is invalid. Received: " + tag);
      }
      // "activity_anchor" sorts before "activity_anchor_authentication", which is why it takes the
      // lower id 20.
      case  20: {
        if ("layout/activity_anchor_0".equals(tag)) {
          return new ActivityAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_anchor_authentication_0".equals(tag)) {
          return new ActivityAnchorAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_authentication is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_apply_refund_0".equals(tag)) {
          return new ActivityApplyRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_refund is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_ask_business_0".equals(tag)) {
          return new ActivityAskBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_business is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ActivityAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_balance_0".equals(tag)) {
          return new ActivityBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_bind_bank_0".equals(tag)) {
          return new ActivityBindBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_bank is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_block_0".equals(tag)) {
          return new ActivityBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_block is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_cancellation_0".equals(tag)) {
          return new ActivityCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_cancellation_reason_0".equals(tag)) {
          return new ActivityCancellationReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancellation_reason is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_close_live_0".equals(tag)) {
          return new ActivityCloseLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_live is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_collate_0".equals(tag)) {
          return new ActivityCollateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collate is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_collate_order_detail_0".equals(tag)) {
          return new ActivityCollateOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collate_order_detail is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new ActivityCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_coupon_center_0".equals(tag)) {
          return new ActivityCouponCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_center is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_customer_0".equals(tag)) {
          return new ActivityCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_customer_lxkf_0".equals(tag)) {
          return new ActivityCustomerLxkfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_lxkf is invalid. Received: " + tag);
      }
      // The ids stay contiguous, with no gaps from 1 to 50. A removed layout would leave its id to
      // return null instead of throwing.
      case  38: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_edit_group_name_0".equals(tag)) {
          return new ActivityEditGroupNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_group_name is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_enterprise_0".equals(tag)) {
          return new ActivityEnterpriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enterprise is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_evaluate_0".equals(tag)) {
          return new ActivityEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_evaluate_detail_0".equals(tag)) {
          return new ActivityEvaluateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate_detail is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_evaluate_store_0".equals(tag)) {
          return new ActivityEvaluateStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate_store is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_examine_0".equals(tag)) {
          return new ActivityExamineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_examine is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_examine_enterprise_0".equals(tag)) {
          return new ActivityExamineEnterpriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_examine_enterprise is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_examine_result_0".equals(tag)) {
          return new ActivityExamineResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_examine_result is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_examine_success_0".equals(tag)) {
          return new ActivityExamineSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_examine_success is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_examine_waiting_0".equals(tag)) {
          return new ActivityExamineWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_examine_waiting is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_exchange_0".equals(tag)) {
          return new ActivityExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
      }
      // 50 is the highest id handled here. Any larger id, like zero or a negative id, matches no
      // case and falls through to the null return.
      case  50: {
        if ("layout/activity_fans_0".equals(tag)) {
          return new ActivityFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. A wrong tag on a known id never gets here,
    // because it throws first.
    return null;
  }

}
