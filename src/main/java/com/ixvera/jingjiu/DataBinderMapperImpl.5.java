package com.ixvera.jingjiu;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvera.jingjiu.databinding.ActivityMyOrderBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMyPointsOrderBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityMyQuestionBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityNewApplyFriendsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityNewFansBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityNewlyFollowBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityNoticeSettingBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityOnlineUserBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityOrderDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityOrderEvaluateBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityOwnedBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPaySuccessBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPaySuccessYanxueBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPaymoneyBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPersonDataBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPointsGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPointsMallBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPointsOrderDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPreLiveBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPresaleBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPresaleGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPurviewBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityPushSettingBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityQuestionAnswersBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityQuestionBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityQuestionDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityRaffleBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityRechargeBalanceBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityRechargeBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityRechargeSuccessBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityReplyBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityReportBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityResidueSubsidyBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityScrabbleBindingImpl;
import com.ixvera.jingjiu.databinding.ActivityScrabbleGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySearchBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySearchGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySearchLabelBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySeckillBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySeckillGoodsDetailBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySelectHaggleGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySelectImgBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySelectLabelBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySelectUserBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySelfHaggleResultBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySendDynamicBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySetPhoneBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySetPsdBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySettingBindingImpl;
import com.ixvera.jingjiu.databinding.ActivitySettleBindingImpl;

/**
 * Data binder mapper: maps layout ids to the matching generated binding implementations,
 * checking the layout tag on the way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for a layout id between 101 and 150. Each id accepts exactly one tag
     * string, and the binding is built only when the view's tag matches it. Any other tag throws,
     * while an id with no case returns null and does not throw.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, 
            int localizedLayoutId, Object tag) {
        // The case number alone decides which binding class is built. If a caller's id and this
        // table disagree, the caller gets the wrong binding or the wrong error. Every case ends in
        // a return or a throw, so control never falls through to the next case.
        switch (localizedLayoutId) {
            // Ids run consecutively from 101 to 150 in sorted order of the layout names. For
            // example, "activity_new_fans" is 105 and comes before "activity_newly_follow" at 106,
            // because '_' sorts before 'l'.
            case 101: {
                // The literal sits on the left of equals, so a null tag, or a tag that is not a
                // String, yields false rather than a NullPointerException. It then reaches the
                // throw below. The match is exact and case-sensitive.
                // "layout/activity_my_order_1", or "activity_my_order_0" without the "layout/"
                // prefix, is rejected.
                if ("layout/activity_my_order_0".equals(tag)) {
                    // This line is reached only after the tag check passes, so the binding is
                    // never built on a view tagged for a different layout.
                    return new ActivityMyOrderBindingImpl(component, view);
                }
                // String concatenation puts the received tag into the message, and a null tag
                // prints as "Received: null". The layout name here must match the one in the tag
                // check above.
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
            }
            // Every case has the same shape. The tag is "layout/" plus the layout name plus "_0",
            // and the class is the layout name in camel case plus "BindingImpl". For example,
            // activity_my_points_order maps to ActivityMyPointsOrderBindingImpl. A new case must
            // keep the tag, the class and the message all naming the same layout.
            case 102: {
                if ("layout/activity_my_points_order_0".equals(tag)) {
                    return new ActivityMyPointsOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_points_order is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/activity_my_question_0".equals(tag)) {
                    return new ActivityMyQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_question is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/activity_new_apply_friends_0".equals(tag)) {
                    return new ActivityNewApplyFriendsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_apply_friends is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/activity_new_fans_0".equals(tag)) {
                    return new ActivityNewFansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_fans is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/activity_newly_follow_0".equals(tag)) {
                    return new ActivityNewlyFollowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_newly_follow is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/activity_notice_setting_0".equals(tag)) {
                    return new ActivityNoticeSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notice_setting is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/activity_online_user_0".equals(tag)) {
                    return new ActivityOnlineUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_user is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/activity_order_detail_0".equals(tag)) {
                    return new ActivityOrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/activity_order_evaluate_0".equals(tag)) {
                    return new ActivityOrderEvaluateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_evaluate is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/activity_owned_0".equals(tag)) {
                    return new ActivityOwnedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_owned is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/activity_pay_success_0".equals(tag)) {
                    return new ActivityPaySuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
            }
            // activity_pay_success and activity_pay_success_yanxue share a prefix. Only the exact
            // equals check keeps a tag from one from being accepted by the other's case.
            case 113: {
                if ("layout/activity_pay_success_yanxue_0".equals(tag)) {
                    return new ActivityPaySuccessYanxueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_success_yanxue is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/activity_paymoney_0".equals(tag)) {
                    return new ActivityPaymoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_paymoney is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/activity_person_data_0".equals(tag)) {
                    return new ActivityPersonDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_person_data is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/activity_points_goods_detail_0".equals(tag)) {
                    return new ActivityPointsGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_points_goods_detail is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/activity_points_mall_0".equals(tag)) {
                    return new ActivityPointsMallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_points_mall is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/activity_points_order_detail_0".equals(tag)) {
                    return new ActivityPointsOrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_points_order_detail is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/activity_pre_live_0".equals(tag)) {
                    return new ActivityPreLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_live is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/activity_presale_0".equals(tag)) {
                    return new ActivityPresaleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_presale is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/activity_presale_goods_detail_0".equals(tag)) {
                    return new ActivityPresaleGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_presale_goods_detail is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/activity_purview_0".equals(tag)) {
                    return new ActivityPurviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_purview is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/activity_push_setting_0".equals(tag)) {
                    return new ActivityPushSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
            }
            // activity_question, activity_question_answers and activity_question_detail (124 to
            // 126) share a prefix. Each case accepts only its own full tag.
            case 124: {
                if ("layout/activity_question_0".equals(tag)) {
                    return new ActivityQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/activity_question_answers_0".equals(tag)) {
                    return new ActivityQuestionAnswersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_question_answers is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/activity_question_detail_0".equals(tag)) {
                    return new ActivityQuestionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/activity_raffle_0".equals(tag)) {
                    return new ActivityRaffleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_raffle is invalid. Received: " + tag);
            }
            // activity_recharge (128) is a prefix of activity_recharge_balance (129) and
            // activity_recharge_success (130). A tag for either of those fails this check and
            // throws.
            case 128: {
                if ("layout/activity_recharge_0".equals(tag)) {
                    return new ActivityRechargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/activity_recharge_balance_0".equals(tag)) {
                    return new ActivityRechargeBalanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge_balance is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/activity_recharge_success_0".equals(tag)) {
                    return new ActivityRechargeSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge_success is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/activity_reply_0".equals(tag)) {
                    return new ActivityReplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reply is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/activity_report_0".equals(tag)) {
                    return new ActivityReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/activity_residue_subsidy_0".equals(tag)) {
                    return new ActivityResidueSubsidyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_residue_subsidy is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/activity_scrabble_0".equals(tag)) {
                    return new ActivityScrabbleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scrabble is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/activity_scrabble_goods_detail_0".equals(tag)) {
                    return new ActivityScrabbleGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scrabble_goods_detail is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/activity_search_goods_0".equals(tag)) {
                    return new ActivitySearchGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_goods is invalid. Received: " + tag);
            }
            // activity_search, activity_search_goods and activity_search_label (136 to 138) share
            // a prefix. Each case accepts only its own full tag.
            case 138: {
                if ("layout/activity_search_label_0".equals(tag)) {
                    return new ActivitySearchLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_label is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/activity_seckill_0".equals(tag)) {
                    return new ActivitySeckillBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_seckill is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/activity_seckill_goods_detail_0".equals(tag)) {
                    return new ActivitySeckillGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_seckill_goods_detail is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/activity_select_haggle_goods_0".equals(tag)) {
                    return new ActivitySelectHaggleGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_haggle_goods is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/activity_select_img_0".equals(tag)) {
                    return new ActivitySelectImgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_img is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/activity_select_label_0".equals(tag)) {
                    return new ActivitySelectLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_label is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/activity_select_user_0".equals(tag)) {
                    return new ActivitySelectUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_user is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/activity_self_haggle_result_0".equals(tag)) {
                    return new ActivitySelfHaggleResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_self_haggle_result is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/activity_send_dynamic_0".equals(tag)) {
                    return new ActivitySendDynamicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_send_dynamic is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/activity_set_phone_0".equals(tag)) {
                    return new ActivitySetPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_phone is invalid. Received: " + tag);
            }
            // activity_set_psd sits between activity_set_phone and activity_setting in this order,
            // because "set_" sorts before "sett".
            case 148: {
                if ("layout/activity_set_psd_0".equals(tag)) {
                    return new ActivitySetPsdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_psd is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 150: {
                if ("layout/activity_settle_0".equals(tag)) {
                    return new ActivitySettleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settle is invalid. Received: " + tag);
            }
        }
        // This line is reached for any id with no case, including ids below 101 or above 150. The
        // tag is not inspected on this path, and the caller receives null instead of an exception.
        return null;
    }

}
