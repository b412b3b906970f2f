package com.ixvera.jingjiu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvera.jingjiu.databinding.ActivitySettlementBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopBalanceBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopOrderBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopOrderDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopServiceDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopSettlementBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShopWithdrawBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityShoppingCartBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySignInBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySplashBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityStaffBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityStartLiveBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityStoreBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityStoreListBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityStoreSearchBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySubmitOrderBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySubmitPointsOrderBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySubmitStoreBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySubmitSuccessBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySubscribeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySubsidyBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySureCancellationBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySystemMessageBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTaskBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTeamBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTeenagersBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTestBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTopicBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTransactionBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityTransferBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityUserFollowBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityVerificationPhoneBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWalletBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWantBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWatchLiveBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWithdrawApplyBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWithdrawBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWithdrawDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWithdrawalRecordsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWriteEvaluateBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityWriteReturnInfoBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityZzxxBindingImpl;
import com.ixvera.jingjiu.databinding.AdapterBannerImageBindingImpl;
import com.ixvera.jingjiu.databinding.AdapterBannerVideoImageBindingImpl;
import com.ixvera.jingjiu.databinding.DialogBindingTestBindingImpl;
import com.ixvera.jingjiu.databinding.DialogVoiceBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentAdvanceBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentAnchorBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentBaseTestBindingImpl;

/**
 * Covers only layout indices 151 to 200. Each index is tied to exactly one layout name and one
 * binding class, so a layout cannot be renamed or moved here without changing both its tag string
 * and its binding class together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout IDs 151 through 200 to their generated binding classes, checking the
   * supplied tag against the expected layout tag before creating each binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, final View view, final int localizedLayoutId, Object tag) {
    // The keys are small consecutive integers, not Android resource IDs, which are large values. A
    // caller must map a layout resource to this index before calling. An index outside 151 to 200
    // matches no case and falls through to the null return below.
    switch(localizedLayoutId)  {
      // Indices follow the alphabetical order of the layout names: activity_settlement is 151,
      // activity_shop is 152 and activity_shop_balance is 153. Adding or removing a layout that
      // sorts inside this range shifts every later index by one. All following cases, and whatever
      // supplies the index, must then move in step.
      case  151: {
        // The literal is the receiver of equals, so a null tag just compares false and ends in the
        // exception below instead of a NullPointerException. For example, a null tag here gives
        // "The tag for activity_settlement is invalid. Received: null".
        if ("layout/activity_settlement_0".equals(tag)) {
          return new ActivitySettlementBindingImpl(component, view);
        }
        // A known index with a wrong tag throws instead of returning null. This keeps "the view
        // does not come from the expected layout" apart from "this mapper does not handle the
        // index". Without it, a binding class would be built over a view tree whose children it
        // does not expect.
        throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
      }
      case  152: {
        // Each case accepts a single tag of the form "layout/<name>_0". A variant of the same
        // layout in a qualified resource folder would carry a different tag, so it is rejected
        // unless another equals check is added for it.
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/activity_shop_balance_0".equals(tag)) {
          return new ActivityShopBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_balance is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/activity_shop_order_0".equals(tag)) {
          return new ActivityShopOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_order is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/activity_shop_order_detail_0".equals(tag)) {
          return new ActivityShopOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_order_detail is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/activity_shop_service_detail_0".equals(tag)) {
          return new ActivityShopServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_service_detail is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/activity_shop_settlement_0".equals(tag)) {
          return new ActivityShopSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_settlement is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/activity_shop_withdraw_0".equals(tag)) {
          return new ActivityShopWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_withdraw is invalid. Received: " + tag);
      }
      // activity_shopping_cart comes after activity_shop_withdraw because '_' sorts before 'p', so
      // "shop_" precedes "shopp". Numbering by eye instead of by character order would misplace
      // it.
      case  159: {
        if ("layout/activity_shopping_cart_0".equals(tag)) {
          return new ActivityShoppingCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/activity_staff_0".equals(tag)) {
          return new ActivityStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/activity_start_live_0".equals(tag)) {
          return new ActivityStartLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_live is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/activity_store_0".equals(tag)) {
          return new ActivityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/activity_store_list_0".equals(tag)) {
          return new ActivityStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_list is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/activity_store_search_0".equals(tag)) {
          return new ActivityStoreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_search is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/activity_submit_order_0".equals(tag)) {
          return new ActivitySubmitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/activity_submit_points_order_0".equals(tag)) {
          return new ActivitySubmitPointsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_points_order is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/activity_submit_store_0".equals(tag)) {
          return new ActivitySubmitStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_store is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/activity_submit_success_0".equals(tag)) {
          return new ActivitySubmitSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_success is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/activity_subscribe_0".equals(tag)) {
          return new ActivitySubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/activity_subsidy_0".equals(tag)) {
          return new ActivitySubsidyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subsidy is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/activity_sure_cancellation_0".equals(tag)) {
          return new ActivitySureCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sure_cancellation is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/activity_task_0".equals(tag)) {
          return new ActivityTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/activity_team_0".equals(tag)) {
          return new ActivityTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/activity_teenagers_0".equals(tag)) {
          return new ActivityTeenagersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenagers is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/activity_transaction_0".equals(tag)) {
          return new ActivityTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new ActivityTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/activity_user_follow_0".equals(tag)) {
          return new ActivityUserFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_follow is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/activity_verification_phone_0".equals(tag)) {
          return new ActivityVerificationPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_phone is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/activity_want_0".equals(tag)) {
          return new ActivityWantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_want is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/activity_watch_live_0".equals(tag)) {
          return new ActivityWatchLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_live is invalid. Received: " + tag);
      }
      case  187: {
        // The four withdraw layouts keep character order: activity_withdraw is 187,
        // activity_withdraw_apply is 188, activity_withdraw_detail is 189 and
        // activity_withdrawal_records is 190. This holds because '_' sorts before 'a'.
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/activity_withdraw_apply_0".equals(tag)) {
          return new ActivityWithdrawApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_apply is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/activity_withdraw_detail_0".equals(tag)) {
          return new ActivityWithdrawDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/activity_withdrawal_records_0".equals(tag)) {
          return new ActivityWithdrawalRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/activity_write_evaluate_0".equals(tag)) {
          return new ActivityWriteEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_evaluate is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/activity_write_return_info_0".equals(tag)) {
          return new ActivityWriteReturnInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_return_info is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/activity_zzxx_0".equals(tag)) {
          return new ActivityZzxxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zzxx is invalid. Received: " + tag);
      }
      // Numbering continues across the change of prefix from activity_ to adapter_, dialog_ and
      // fragment_. The kind of layout plays no part in the index; only the name's sort position
      // does.
      case  194: {
        if ("layout/adapter_banner_image_0".equals(tag)) {
          return new AdapterBannerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_banner_image is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/adapter_banner_video_image_0".equals(tag)) {
          return new AdapterBannerVideoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_banner_video_image is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/dialog_binding_test_0".equals(tag)) {
          return new DialogBindingTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_binding_test is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/dialog_voice_0".equals(tag)) {
          return new DialogVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_advance_0".equals(tag)) {
          return new FragmentAdvanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advance is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_anchor_0".equals(tag)) {
          return new FragmentAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor is invalid. Received: " + tag);
      }
      case  200: {
        // This is the last index handled here. The next layout in sort order would be 201 and does
        // not belong in this switch.
        if ("layout/fragment_base_test_0".equals(tag)) {
          return new FragmentBaseTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_test is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case in this range. A known index never gets here, because
    // every case either returns a binding or throws.
    return null;
  }

}
