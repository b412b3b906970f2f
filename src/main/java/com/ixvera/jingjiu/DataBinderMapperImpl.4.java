package com.ixvera.jingjiu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvera.jingjiu.databinding.ActivityFeedbackBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFeedbackRecordBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFollowBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFootBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityForUsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFragmentsTestBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFreezingBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityFriendHaggleBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGoodsClassifyBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGoodsListBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGradeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGroupCodeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGroupListBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGroupNoticeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGroupUserBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGroupUserListBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityGuideBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityHaggleBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityHaggleDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityHaggleGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityHelpBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityHomepageBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityIncomeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityIncomeStatisticsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityIntegralExchangeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityIntegralListBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityInviteBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityInviteOrderBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityInvitedShopBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityInvoiceDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityInvoiceListBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityInvoiceManagementBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityLiveBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityLiveGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityLogisticsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMainBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityManageGroupBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityManageMembersBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMapSelectAddressBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMembershipBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMessageBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMessageDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityModiftyPsdBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityModifyPayBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityModifyPayTypeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityModifyPsdTypeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMyCommentBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMyHaggleBindingImpl;

/**
 * Extends DataBinderMapper to turn a layout id plus the root view's tag into the matching binding
 * object. This method covers only ids 51 to 100; an id outside that range never throws here and
 * yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout IDs 51 through 100 to their generated binding
   * implementations, validating each layout tag along the way.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each id pairs with exactly one layout name, one tag literal and one binding class. When a
    // case is added or renumbered, the id, the tag string, the class and the error message must
    // all change together. Nothing checks that they agree, and a mismatch only appears when that
    // layout is inflated.
    switch (internalId) {
      // This is the lowest id this method accepts. The mapping runs without gaps from 51
      // (activity_feedback) to 100 (activity_my_haggle).
      case 51: {
        // equals is called on the literal rather than on tag, so a null tag compares false and
        // reaches the throw below instead of causing a NullPointerException. The match is exact
        // and case-sensitive. "layout/activity_feedback_0" matches, but "layout/activity_feedback"
        // or "Layout/activity_feedback_0" does not.
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        // The id matched but the tag names some other layout, or is null. For example, id 51 with
        // the tag "layout/activity_follow_0" fails here instead of building an
        // ActivityFeedbackBindingImpl over a view from a different layout. The message includes
        // the received tag, so a null tag shows up as "Received: null".
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // This and the following cases repeat the same rule. A tag that matches the case's own
      // layout yields that layout's binding, and any other tag for that id throws.
      case 52: {
        if ("layout/activity_feedback_record_0".equals(tag)) {
          return new ActivityFeedbackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_follow_0".equals(tag)) {
          return new ActivityFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_foot_0".equals(tag)) {
          return new ActivityFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_foot is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_for_us_0".equals(tag)) {
          return new ActivityForUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_for_us is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_fragments_test_0".equals(tag)) {
          return new ActivityFragmentsTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragments_test is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_freezing_0".equals(tag)) {
          return new ActivityFreezingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_freezing is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_friend_haggle_0".equals(tag)) {
          return new ActivityFriendHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_haggle is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_goods_classify_0".equals(tag)) {
          return new ActivityGoodsClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_classify is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_goods_list_0".equals(tag)) {
          return new ActivityGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_grade_0".equals(tag)) {
          return new ActivityGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_group_code_0".equals(tag)) {
          return new ActivityGroupCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_code is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_group_list_0".equals(tag)) {
          return new ActivityGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_group_notice_0".equals(tag)) {
          return new ActivityGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_group_user_0".equals(tag)) {
          return new ActivityGroupUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_user is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_group_user_list_0".equals(tag)) {
          return new ActivityGroupUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_user_list is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_haggle_0".equals(tag)) {
          return new ActivityHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_haggle is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_haggle_detail_0".equals(tag)) {
          return new ActivityHaggleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_haggle_detail is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_haggle_goods_detail_0".equals(tag)) {
          return new ActivityHaggleGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_haggle_goods_detail is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_homepage_0".equals(tag)) {
          return new ActivityHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_income_0".equals(tag)) {
          return new ActivityIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_income_statistics_0".equals(tag)) {
          return new ActivityIncomeStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_statistics is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_integral_exchange_0".equals(tag)) {
          return new ActivityIntegralExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_exchange is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_integral_list_0".equals(tag)) {
          return new ActivityIntegralListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_list is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_invite_order_0".equals(tag)) {
          return new ActivityInviteOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_order is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_invited_shop_0".equals(tag)) {
          return new ActivityInvitedShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invited_shop is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_invoice_detail_0".equals(tag)) {
          return new ActivityInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/activity_invoice_list_0".equals(tag)) {
          return new ActivityInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_list is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_invoice_management_0".equals(tag)) {
          return new ActivityInvoiceManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_management is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/activity_live_goods_0".equals(tag)) {
          return new ActivityLiveGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_goods is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/activity_logistics_detail_0".equals(tag)) {
          return new ActivityLogisticsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_detail is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_mail_0".equals(tag)) {
          return new ActivityMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mail is invalid. Received: " + tag);
      }
      // activity_main takes id 88 because ids here follow the alphabetical order of layout names,
      // not how often or how early the screen is used. Inserting a layout name earlier in that
      // order shifts every later id in this range.
      case 88: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_manage_group_0".equals(tag)) {
          return new ActivityManageGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_group is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_manage_members_0".equals(tag)) {
          return new ActivityManageMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_members is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_map_select_address_0".equals(tag)) {
          return new ActivityMapSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_select_address is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_membership_0".equals(tag)) {
          return new ActivityMembershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      // The layout name activity_modifty_psd and the class ActivityModiftyPsdBindingImpl are
      // spelled as they stand and must match each other exactly. They are separate from
      // activity_modify_psd_type at id 98, so editing one spelling without the other breaks only
      // this id.
      case 95: {
        if ("layout/activity_modifty_psd_0".equals(tag)) {
          return new ActivityModiftyPsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modifty_psd is invalid. Received: " + tag);
      }
      // Ids 96 and 97 are distinct layouts even though one name is a prefix of the other. The
      // whole tag string is compared, so "layout/activity_modify_pay_0" never matches case 97.
      case 96: {
        if ("layout/activity_modify_pay_0".equals(tag)) {
          return new ActivityModifyPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pay is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_modify_pay_type_0".equals(tag)) {
          return new ActivityModifyPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pay_type is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_modify_psd_type_0".equals(tag)) {
          return new ActivityModifyPsdTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_psd_type is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_my_comment_0".equals(tag)) {
          return new ActivityMyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
      }
      // This is the highest id this method accepts. Id 101 is not handled here and falls through
      // to the null return.
      case 100: {
        if ("layout/activity_my_haggle_0".equals(tag)) {
          return new ActivityMyHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_haggle is invalid. Received: " + tag);
      }
    }
    // This line is reached only when internalId matches no case from 51 to 100, because every
    // matching case either returns a binding or throws. A null result therefore means the id lies
    // outside this method's range. It never means a tag mismatch.
    return null;
  }

}
