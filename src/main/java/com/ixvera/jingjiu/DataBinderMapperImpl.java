/*
 * Turns a layout resource id and an inflated root view into the generated binding for that layout.
 * It also answers two reverse lookups: from a tag string to a layout id, and from a variable id to
 * its name. getDataBinder maps the resource id to a dense internal id through a static table,
 * requires the root view to carry a tag, and picks one of seven helpers by (id - 1) / 50. That
 * helper checks the tag, then builds the binding or throws. Two nested holders keep the other
 * tables, each filled once by a static initializer. Every layout needs matching ids and tag
 * strings across all tables.
 */
package com.ixvera.jingjiu;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.ixvera.jingjiu.databinding.ActivityLifeShopDetailBindingImpl;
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
import com.ixvera.jingjiu.databinding.FragmentChatBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentCollateBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentCouponBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentDialogDemoBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentDynamicBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentHaggleBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentIncomeBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentIntegralBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentItemLiveBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentLabelBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentLiveBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentMailBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentMessageBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentMineBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentOrderBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentPictureBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentQuestionBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentRaffleBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchContentBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchGoodsBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchShopBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSearchUserBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopHomeBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopOrderBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopOrderItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopServiceBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopServiceItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentShopcarBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareFollowBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareItemBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentSquareRecommendBindingImpl;
import com.ixvera.jingjiu.databinding.FragmentStoreBindingImpl;
import com.ixvera.jingjiu.databinding.ItemDynamicImgBindingImpl;
import com.ixvera.jingjiu.databinding.ItemHomeClassifyBindingImpl;
import com.ixvera.jingjiu.databinding.ItemSimplePagerTitleLayoutBindingImpl;
import com.ixvera.jingjiu.databinding.LayoutNoDataBindingImpl;
import com.ixvera.jingjiu.databinding.LayoutTabPopupwindowBindingImpl;
import com.ixvera.jingjiu.databinding.MyYanxueItemBindingImpl;
import com.ixvera.jingjiu.databinding.PopAddressBindingImpl;
import com.ixvera.jingjiu.databinding.PopChatAddBindingImpl;
import com.ixvera.jingjiu.databinding.PopDeliverBindingImpl;
import com.ixvera.jingjiu.databinding.PopDeliverSuccessBindingImpl;
import com.ixvera.jingjiu.databinding.PopFreightBindingImpl;
import com.ixvera.jingjiu.databinding.PopGiftListBindingImpl;
import com.ixvera.jingjiu.databinding.PopGoodsCouponBindingImpl;
import com.ixvera.jingjiu.databinding.PopGoodsSpecBindingImpl;
import com.ixvera.jingjiu.databinding.PopHomepageAddBindingImpl;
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
 * Binder mapper that gives each generated layout its own id constant.
 *
 * Data binding mapper. Declares the internal layout id constants for the popup and view layouts,
 * and a static lookup table that maps layout resource ids to internal layout ids.
 *
 * Maps layouts to their generated bindings, resolves layout tags and
 * collects the mappers of dependent modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Never give a layout the id 0. getDataBinder treats a lookup result of 0 as an unknown layout
   * and returns null without checking the tag. The three "activitty" names come first because,
   * after the shared "activit", the letter 't' (116) sorts before 'y' (121).
   */
  private static final int LAYOUT_ACTIVITTYLUCK = 1;

  /**
   * The trailing 1 is part of the layout name, so case 2 expects the tag
   * "layout/activitty_map_select_address1_0". This is a separate layout from
   * activity_map_select_address, which has id 91, its own tag and its own binding class.
   */
  private static final int LAYOUT_ACTIVITTYMAPSELECTADDRESS1 = 2;

  private static final int LAYOUT_ACTIVITTYMYYANXUEDETAIL = 3;

  /**
   * The "activity_" run covers ids 4 to 193. Each value here is used three ways: as case 4 in
   * internalGetViewDataBinding0, as the value stored for R.layout.activity_account_security in the
   * lookup, and through (4 - 1) / 50 = 0 to choose that helper.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 4;

  /**
   * activity_accusation follows activity_account_security. After "activity_acc", the 'o' (111) of
   * "account" sorts before the 'u' (117) of "accusation".
   */
  private static final int LAYOUT_ACTIVITYACCUSATION = 5;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 6;

  /**
   * A name that is a prefix of a longer one sorts first, so activity_add_friends takes 7 and
   * activity_add_friends_remark takes 8. The same rule puts every base name before its suffixed
   * variants throughout this list.
   */
  private static final int LAYOUT_ACTIVITYADDFRIENDS = 7;

  private static final int LAYOUT_ACTIVITYADDFRIENDSREMARK = 8;

  private static final int LAYOUT_ACTIVITYADDINVOICE = 9;

  private static final int LAYOUT_ACTIVITYADDLABEL = 10;

  /**
   * activity_adddress comes after every "activity_add_" name, because after "activity_add" the '_'
   * (95) sorts before 'd' (100). Its tag keeps the triple d, so case 11 expects
   * "layout/activity_adddress_0" exactly.
   */
  private static final int LAYOUT_ACTIVITYADDDRESS = 11;

  /**
   * activity_advance precedes activity_advance_order_detail at 13, being its prefix. Both sort
   * before activity_after_sale_service_detail because, after "activity_a", the 'd' comes before
   * 'f'.
   */
  private static final int LAYOUT_ACTIVITYADVANCE = 12;

  private static final int LAYOUT_ACTIVITYADVANCEORDERDETAIL = 13;

  private static final int LAYOUT_ACTIVITYAFTERSALESERVICEDETAIL = 14;

  /**
   * The "_life" name extends the name of id 14, so it takes the next id, 15. It still has its own
   * tag, "layout/activity_after_sale_service_detail_life_0", and its own binding class.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALESERVICEDETAILLIFE = 15;

  private static final int LAYOUT_ACTIVITYAGENCYAGREEMENT = 16;

  private static final int LAYOUT_ACTIVITYAGENTGOODSDETAIL = 17;

  private static final int LAYOUT_ACTIVITYAI = 18;

  private static final int LAYOUT_ACTIVITYALLCOMMENT = 19;

  private static final int LAYOUT_ACTIVITYANCHOR = 20;

  private static final int LAYOUT_ACTIVITYANCHORAUTHENTICATION = 21;

  private static final int LAYOUT_ACTIVITYAPPLYREFUND = 22;

  private static final int LAYOUT_ACTIVITYASKBUSINESS = 23;

  /**
   * activity_authentication is unrelated to activity_anchor_authentication at 21. Ordering depends
   * only on the first differing letter: after "activity_a", the 'n' (110) of "anchor" precedes the
   * 'u' (117) of "authentication".
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 24;

  private static final int LAYOUT_ACTIVITYBALANCE = 25;

  private static final int LAYOUT_ACTIVITYBINDBANK = 26;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 27;

  private static final int LAYOUT_ACTIVITYBLOCK = 28;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 29;

  private static final int LAYOUT_ACTIVITYCANCELLATIONREASON = 30;

  private static final int LAYOUT_ACTIVITYCLOSELIVE = 31;

  private static final int LAYOUT_ACTIVITYCOLLATE = 32;

  private static final int LAYOUT_ACTIVITYCOLLATEORDERDETAIL = 33;

  private static final int LAYOUT_ACTIVITYCOUPON = 34;

  private static final int LAYOUT_ACTIVITYCOUPONCENTER = 35;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 36;

  private static final int LAYOUT_ACTIVITYCUSTOMERLXKF = 37;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 38;

  private static final int LAYOUT_ACTIVITYEDITGROUPNAME = 39;

  private static final int LAYOUT_ACTIVITYENTERPRISE = 40;

  private static final int LAYOUT_ACTIVITYEVALUATE = 41;

  private static final int LAYOUT_ACTIVITYEVALUATEDETAIL = 42;

  private static final int LAYOUT_ACTIVITYEVALUATESTORE = 43;

  /**
   * The five "activity_examine" names take 44 to 48: the bare name first, then enterprise, result,
   * success and waiting in the alphabetical order of their suffixes.
   */
  private static final int LAYOUT_ACTIVITYEXAMINE = 44;

  private static final int LAYOUT_ACTIVITYEXAMINEENTERPRISE = 45;

  private static final int LAYOUT_ACTIVITYEXAMINERESULT = 46;

  private static final int LAYOUT_ACTIVITYEXAMINESUCCESS = 47;

  private static final int LAYOUT_ACTIVITYEXAMINEWAITING = 48;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 49;

  /**
   * 50 closes the first block. (50 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, while
   * the very next id, 51, already gives 1. An id moved across this boundary must also have its
   * case moved to the other helper.
   */
  private static final int LAYOUT_ACTIVITYFANS = 50;

  /**
   * First id handled by internalGetViewDataBinding1, which owns ids 51 to 100.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 51;

  private static final int LAYOUT_ACTIVITYFEEDBACKRECORD = 52;

  private static final int LAYOUT_ACTIVITYFOLLOW = 53;

  private static final int LAYOUT_ACTIVITYFOOT = 54;

  private static final int LAYOUT_ACTIVITYFORUS = 55;

  private static final int LAYOUT_ACTIVITYFRAGMENTSTEST = 56;

  private static final int LAYOUT_ACTIVITYFREEZING = 57;

  private static final int LAYOUT_ACTIVITYFRIENDHAGGLE = 58;

  private static final int LAYOUT_ACTIVITYGOODSCLASSIFY = 59;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 60;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 61;

  private static final int LAYOUT_ACTIVITYGRADE = 62;

  private static final int LAYOUT_ACTIVITYGROUPCODE = 63;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 64;

  private static final int LAYOUT_ACTIVITYGROUPNOTICE = 65;

  /**
   * activity_group_user (66) precedes activity_group_user_list (67) as its prefix. Both follow
   * activity_group_notice because 'u' comes after 'n'.
   */
  private static final int LAYOUT_ACTIVITYGROUPUSER = 66;

  private static final int LAYOUT_ACTIVITYGROUPUSERLIST = 67;

  private static final int LAYOUT_ACTIVITYGUIDE = 68;

  private static final int LAYOUT_ACTIVITYHAGGLE = 69;

  private static final int LAYOUT_ACTIVITYHAGGLEDETAIL = 70;

  private static final int LAYOUT_ACTIVITYHAGGLEGOODSDETAIL = 71;

  private static final int LAYOUT_ACTIVITYHELP = 72;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 73;

  private static final int LAYOUT_ACTIVITYINCOME = 74;

  private static final int LAYOUT_ACTIVITYINCOMESTATISTICS = 75;

  private static final int LAYOUT_ACTIVITYINTEGRALEXCHANGE = 76;

  private static final int LAYOUT_ACTIVITYINTEGRALLIST = 77;

  private static final int LAYOUT_ACTIVITYINVITE = 78;

  private static final int LAYOUT_ACTIVITYINVITEORDER = 79;

  private static final int LAYOUT_ACTIVITYINVITEDSHOP = 80;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 81;

  private static final int LAYOUT_ACTIVITYINVOICELIST = 82;

  /**
   * activity_invoice_management is the last "activity_i" name, so the three invoice layouts take
   * 81 to 83 in the order detail, list, management.
   */
  private static final int LAYOUT_ACTIVITYINVOICEMANAGEMENT = 83;

  /**
   * activity_life_shop_detail would sort between id 83 and this name, since after "activity_li"
   * the 'f' comes before 'v'. It holds 307 instead. Ids from 84 upward therefore keep the values
   * shown here, and only that one layout breaks the alphabetical numbering.
   */
  private static final int LAYOUT_ACTIVITYLIVE = 84;

  private static final int LAYOUT_ACTIVITYLIVEGOODS = 85;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAIL = 86;

  private static final int LAYOUT_ACTIVITYMAIL = 87;

  /**
   * Worked example: a root view inflated from activity_main reaches internalGetViewDataBinding1
   * because (88 - 1) / 50 = 1. Only the tag "layout/activity_main_0" lets case 88 build
   * ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 88;

  private static final int LAYOUT_ACTIVITYMANAGEGROUP = 89;

  private static final int LAYOUT_ACTIVITYMANAGEMEMBERS = 90;

  /**
   * This is a different layout from activitty_map_select_address1 at id 2. The names share words,
   * but each id checks its own tag string and builds its own binding class.
   */
  private static final int LAYOUT_ACTIVITYMAPSELECTADDRESS = 91;

  private static final int LAYOUT_ACTIVITYMEMBERSHIP = 92;

  private static final int LAYOUT_ACTIVITYMESSAGE = 93;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 94;

  /**
   * activity_modifty_psd sorts before activity_modify_pay because, after "activity_modif", the 't'
   * (116) precedes 'y' (121). The spelling is part of the tag string that case 95 checks.
   */
  private static final int LAYOUT_ACTIVITYMODIFTYPSD = 95;

  private static final int LAYOUT_ACTIVITYMODIFYPAY = 96;

  private static final int LAYOUT_ACTIVITYMODIFYPAYTYPE = 97;

  private static final int LAYOUT_ACTIVITYMODIFYPSDTYPE = 98;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 99;

  /**
   * 100 is the last id of the second block. (100 - 1) / 50 = 1, while 101 gives 2 and moves to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYMYHAGGLE = 100;

  /**
   * First id of the third block, handled by internalGetViewDataBinding2 together with everything
   * up to 150.
   */
  private static final int LAYOUT_ACTIVITYMYORDER = 101;

  private static final int LAYOUT_ACTIVITYMYPOINTSORDER = 102;

  private static final int LAYOUT_ACTIVITYMYQUESTION = 103;

  private static final int LAYOUT_ACTIVITYNEWAPPLYFRIENDS = 104;

  private static final int LAYOUT_ACTIVITYNEWFANS = 105;

  /**
   * activity_new_fans precedes activity_newly_follow: after "activity_new", the '_' (95) sorts
   * before 'l' (108). activity_new_apply_friends at 104 comes first of the three because 'a'
   * precedes 'f'.
   */
  private static final int LAYOUT_ACTIVITYNEWLYFOLLOW = 106;

  private static final int LAYOUT_ACTIVITYNOTICESETTING = 107;

  private static final int LAYOUT_ACTIVITYONLINEUSER = 108;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 109;

  private static final int LAYOUT_ACTIVITYORDEREVALUATE = 110;

  private static final int LAYOUT_ACTIVITYOWNED = 111;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 112;

  private static final int LAYOUT_ACTIVITYPAYSUCCESSYANXUE = 113;

  /**
   * activity_paymoney follows both "activity_pay_success" names because, after "activity_pay", the
   * '_' (95) sorts before 'm' (109).
   */
  private static final int LAYOUT_ACTIVITYPAYMONEY = 114;

  private static final int LAYOUT_ACTIVITYPERSONDATA = 115;

  private static final int LAYOUT_ACTIVITYPOINTSGOODSDETAIL = 116;

  private static final int LAYOUT_ACTIVITYPOINTSMALL = 117;

  private static final int LAYOUT_ACTIVITYPOINTSORDERDETAIL = 118;

  /**
   * activity_pre_live precedes activity_presale because, after "activity_pre", the '_' (95) sorts
   * before 's' (115).
   */
  private static final int LAYOUT_ACTIVITYPRELIVE = 119;

  private static final int LAYOUT_ACTIVITYPRESALE = 120;

  private static final int LAYOUT_ACTIVITYPRESALEGOODSDETAIL = 121;

  private static final int LAYOUT_ACTIVITYPURVIEW = 122;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 123;

  private static final int LAYOUT_ACTIVITYQUESTION = 124;

  private static final int LAYOUT_ACTIVITYQUESTIONANSWERS = 125;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 126;

  private static final int LAYOUT_ACTIVITYRAFFLE = 127;

  /**
   * activity_recharge is the prefix of activity_recharge_balance and activity_recharge_success, so
   * it takes the lowest of the three ids, 128, and they follow at 129 and 130.
   */
  private static final int LAYOUT_ACTIVITYRECHARGE = 128;

  private static final int LAYOUT_ACTIVITYRECHARGEBALANCE = 129;

  private static final int LAYOUT_ACTIVITYRECHARGESUCCESS = 130;

  private static final int LAYOUT_ACTIVITYREPLY = 131;

  private static final int LAYOUT_ACTIVITYREPORT = 132;

  private static final int LAYOUT_ACTIVITYRESIDUESUBSIDY = 133;

  private static final int LAYOUT_ACTIVITYSCRABBLE = 134;

  private static final int LAYOUT_ACTIVITYSCRABBLEGOODSDETAIL = 135;

  private static final int LAYOUT_ACTIVITYSEARCH = 136;

  private static final int LAYOUT_ACTIVITYSEARCHGOODS = 137;

  private static final int LAYOUT_ACTIVITYSEARCHLABEL = 138;

  private static final int LAYOUT_ACTIVITYSECKILL = 139;

  private static final int LAYOUT_ACTIVITYSECKILLGOODSDETAIL = 140;

  /**
   * The four "activity_select_" names take 141 to 144, ordered by suffix: haggle_goods, img,
   * label, user.
   */
  private static final int LAYOUT_ACTIVITYSELECTHAGGLEGOODS = 141;

  private static final int LAYOUT_ACTIVITYSELECTIMG = 142;

  private static final int LAYOUT_ACTIVITYSELECTLABEL = 143;

  private static final int LAYOUT_ACTIVITYSELECTUSER = 144;

  /**
   * activity_self_haggle_result follows every "activity_select_" name. After "activity_sel", the
   * 'e' (101) of "select" sorts before the 'f' (102) of "self".
   */
  private static final int LAYOUT_ACTIVITYSELFHAGGLERESULT = 145;

  private static final int LAYOUT_ACTIVITYSENDDYNAMIC = 146;

  private static final int LAYOUT_ACTIVITYSETPHONE = 147;

  private static final int LAYOUT_ACTIVITYSETPSD = 148;

  /**
   * activity_setting lands after the two "activity_set_" names, since '_' sorts before 't'. It
   * lands before activity_settle, since 'i' (105) sorts before 'l' (108).
   */
  private static final int LAYOUT_ACTIVITYSETTING = 149;

  /**
   * 150 closes the third block: (150 - 1) / 50 = 2. activity_settlement, whose name only extends
   * this one, gets 151 and so belongs to internalGetViewDataBinding3. Closely related layouts can
   * therefore sit in different helpers.
   */
  private static final int LAYOUT_ACTIVITYSETTLE = 150;

  private static final int LAYOUT_ACTIVITYSETTLEMENT = 151;

  /**
   * activity_shop opens the run of "activity_shop" names, which continues through
   * activity_shopping_cart at 159.
   */
  private static final int LAYOUT_ACTIVITYSHOP = 152;

  private static final int LAYOUT_ACTIVITYSHOPBALANCE = 153;

  private static final int LAYOUT_ACTIVITYSHOPORDER = 154;

  private static final int LAYOUT_ACTIVITYSHOPORDERDETAIL = 155;

  private static final int LAYOUT_ACTIVITYSHOPSERVICEDETAIL = 156;

  private static final int LAYOUT_ACTIVITYSHOPSETTLEMENT = 157;

  private static final int LAYOUT_ACTIVITYSHOPWITHDRAW = 158;

  /**
   * activity_shopping_cart follows all "activity_shop_" names because, after "activity_shop", the
   * '_' (95) precedes 'p' (112).
   */
  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 159;

  private static final int LAYOUT_ACTIVITYSIGNIN = 160;

  /**
   * (161 - 1) / 50 = 3, so internalGetViewDataBinding3 builds this binding, using case 161 and the
   * tag "layout/activity_splash_0".
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 161;

  private static final int LAYOUT_ACTIVITYSTAFF = 162;

  private static final int LAYOUT_ACTIVITYSTARTLIVE = 163;

  private static final int LAYOUT_ACTIVITYSTORE = 164;

  private static final int LAYOUT_ACTIVITYSTORELIST = 165;

  private static final int LAYOUT_ACTIVITYSTORESEARCH = 166;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 167;

  private static final int LAYOUT_ACTIVITYSUBMITPOINTSORDER = 168;

  private static final int LAYOUT_ACTIVITYSUBMITSTORE = 169;

  private static final int LAYOUT_ACTIVITYSUBMITSUCCESS = 170;

  private static final int LAYOUT_ACTIVITYSUBSCRIBE = 171;

  private static final int LAYOUT_ACTIVITYSUBSIDY = 172;

  private static final int LAYOUT_ACTIVITYSURECANCELLATION = 173;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 174;

  private static final int LAYOUT_ACTIVITYTASK = 175;

  private static final int LAYOUT_ACTIVITYTEAM = 176;

  private static final int LAYOUT_ACTIVITYTEENAGERS = 177;

  private static final int LAYOUT_ACTIVITYTEST = 178;

  private static final int LAYOUT_ACTIVITYTOPIC = 179;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 180;

  private static final int LAYOUT_ACTIVITYTRANSFER = 181;

  private static final int LAYOUT_ACTIVITYUSERFOLLOW = 182;

  private static final int LAYOUT_ACTIVITYVERIFICATIONPHONE = 183;

  private static final int LAYOUT_ACTIVITYWALLET = 184;

  private static final int LAYOUT_ACTIVITYWANT = 185;

  private static final int LAYOUT_ACTIVITYWATCHLIVE = 186;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 187;

  private static final int LAYOUT_ACTIVITYWITHDRAWAPPLY = 188;

  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 189;

  /**
   * activity_withdrawal_records follows activity_withdraw_detail because, after
   * "activity_withdraw", the '_' (95) sorts before 'a' (97).
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORDS = 190;

  private static final int LAYOUT_ACTIVITYWRITEEVALUATE = 191;

  private static final int LAYOUT_ACTIVITYWRITERETURNINFO = 192;

  /**
   * Last name in the "activity_" run. All 190 layouts from 4 to 193 share that prefix.
   */
  private static final int LAYOUT_ACTIVITYZZXX = 193;

  /**
   * "adapter_" sorts after every "activity_" name because, at the second letter, 'd' (100) follows
   * 'c' (99). The two adapter layouts take 194 and 195.
   */
  private static final int LAYOUT_ADAPTERBANNERIMAGE = 194;

  private static final int LAYOUT_ADAPTERBANNERVIDEOIMAGE = 195;

  /**
   * The two "dialog_" layouts take 196 and 197. 'd' places them after "adapter_" and before
   * "fragment_".
   */
  private static final int LAYOUT_DIALOGBINDINGTEST = 196;

  private static final int LAYOUT_DIALOGVOICE = 197;

  /**
   * The "fragment_" layouts run from 198 to 235 and span two helpers. Ids 198 to 200 give block 3
   * and go to internalGetViewDataBinding3; ids 201 to 235 give block 4 and go to
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTADVANCE = 198;

  private static final int LAYOUT_FRAGMENTANCHOR = 199;

  /**
   * 200 is the last id of the fourth block: (200 - 1) / 50 = 3. The next id, 201, gives 4.
   */
  private static final int LAYOUT_FRAGMENTBASETEST = 200;

  /**
   * First id handled by internalGetViewDataBinding4, which owns ids 201 to 250.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 201;

  private static final int LAYOUT_FRAGMENTCOLLATE = 202;

  private static final int LAYOUT_FRAGMENTCOUPON = 203;

  private static final int LAYOUT_FRAGMENTDIALOGDEMO = 204;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 205;

  private static final int LAYOUT_FRAGMENTHAGGLE = 206;

  private static final int LAYOUT_FRAGMENTINCOME = 207;

  private static final int LAYOUT_FRAGMENTINTEGRAL = 208;

  private static final int LAYOUT_FRAGMENTITEMLIVE = 209;

  private static final int LAYOUT_FRAGMENTLABEL = 210;

  private static final int LAYOUT_FRAGMENTLIVE = 211;

  private static final int LAYOUT_FRAGMENTMAIL = 212;

  private static final int LAYOUT_FRAGMENTMESSAGE = 213;

  private static final int LAYOUT_FRAGMENTMINE = 214;

  private static final int LAYOUT_FRAGMENTORDER = 215;

  private static final int LAYOUT_FRAGMENTPICTURE = 216;

  private static final int LAYOUT_FRAGMENTQUESTION = 217;

  private static final int LAYOUT_FRAGMENTRAFFLE = 218;

  private static final int LAYOUT_FRAGMENTSEARCHCONTENT = 219;

  private static final int LAYOUT_FRAGMENTSEARCHGOODS = 220;

  private static final int LAYOUT_FRAGMENTSEARCHSHOP = 221;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 222;

  private static final int LAYOUT_FRAGMENTSHOP = 223;

  private static final int LAYOUT_FRAGMENTSHOPHOME = 224;

  private static final int LAYOUT_FRAGMENTSHOPITEM = 225;

  private static final int LAYOUT_FRAGMENTSHOPORDER = 226;

  private static final int LAYOUT_FRAGMENTSHOPORDERITEM = 227;

  private static final int LAYOUT_FRAGMENTSHOPSERVICE = 228;

  private static final int LAYOUT_FRAGMENTSHOPSERVICEITEM = 229;

  /**
   * fragment_shopcar follows every "fragment_shop_" name because, after "fragment_shop", the '_'
   * (95) sorts before 'c' (99).
   */
  private static final int LAYOUT_FRAGMENTSHOPCAR = 230;

  private static final int LAYOUT_FRAGMENTSQUARE = 231;

  private static final int LAYOUT_FRAGMENTSQUAREFOLLOW = 232;

  private static final int LAYOUT_FRAGMENTSQUAREITEM = 233;

  private static final int LAYOUT_FRAGMENTSQUARERECOMMEND = 234;

  /**
   * Last "fragment_" id. fragment_store sorts after fragment_square_recommend because, after
   * "fragment_s", the 'q' of "square" precedes the 't' of "store".
   */
  private static final int LAYOUT_FRAGMENTSTORE = 235;

  /**
   * The "item_" layouts take 236 to 238, followed by the two "layout_" ones at 239 and 240, since
   * 'i' sorts before 'l'.
   */
  private static final int LAYOUT_ITEMDYNAMICIMG = 236;

  private static final int LAYOUT_ITEMHOMECLASSIFY = 237;

  private static final int LAYOUT_ITEMSIMPLEPAGERTITLELAYOUT = 238;

  private static final int LAYOUT_LAYOUTNODATA = 239;

  private static final int LAYOUT_LAYOUTTABPOPUPWINDOW = 240;

  /**
   * The only "my_" layout. 'm' places it after the "layout_" names and before the "pop_" names.
   */
  private static final int LAYOUT_MYYANXUEITEM = 241;

  /**
   * "pop_" sorts before "popup_": after "pop", the '_' (95) precedes 'u' (117). So 242 to 256 are
   * "pop_" names and 257 onward are "popup_" names.
   */
  private static final int LAYOUT_POPADDRESS = 242;

  private static final int LAYOUT_POPCHATADD = 243;

  private static final int LAYOUT_POPDELIVER = 244;

  private static final int LAYOUT_POPDELIVERSUCCESS = 245;

  private static final int LAYOUT_POPFREIGHT = 246;

  private static final int LAYOUT_POPGIFTLIST = 247;

  private static final int LAYOUT_POPGOODSCOUPON = 248;

  private static final int LAYOUT_POPGOODSSPEC = 249;

  /**
   * 250 is the last id of the fifth block: (250 - 1) / 50 = 4, while 251 gives 5.
   */
  private static final int LAYOUT_POPHOMEPAGEADD = 250;

  /**
   * First id handled by internalGetViewDataBinding5, which owns ids 251 to 300.
   */
  private static final int LAYOUT_POPINVOICERULE = 251;

  private static final int LAYOUT_POPRECOMMEND = 252;

  private static final int LAYOUT_POPSELECTIMAGE = 253;

  private static final int LAYOUT_POPSHARE = 254;

  private static final int LAYOUT_POPSPEC = 255;

  /**
   * Because the layout name ends in "binding", its binding class is PopTestBindingBindingImpl,
   * with the word twice. The tag still uses only the layout name: "layout/pop_test_binding_0".
   */
  private static final int LAYOUT_POPTESTBINDING = 256;

  /**
   * First of the "popup_" names, which run to 298.
   */
  private static final int LAYOUT_POPUPADDGOODS = 257;

  private static final int LAYOUT_POPUPAGREEORDER = 258;

  private static final int LAYOUT_POPUPBARGAIN = 259;

  private static final int LAYOUT_POPUPBUGGOODSNO = 260;

  private static final int LAYOUT_POPUPCANCELORDER = 261;

  private static final int LAYOUT_POPUPCHANNEL = 262;

  private static final int LAYOUT_POPUPCLASSIFY = 263;

  private static final int LAYOUT_POPUPCOMMENT = 264;

  private static final int LAYOUT_POPUPCOUPON = 265;

  private static final int LAYOUT_POPUPDEDUCT = 266;

  private static final int LAYOUT_POPUPDELETE = 267;

  private static final int LAYOUT_POPUPDISSOLUTION = 268;

  private static final int LAYOUT_POPUPDRAW = 269;

  private static final int LAYOUT_POPUPEDIT = 270;

  private static final int LAYOUT_POPUPENVELOPE = 271;

  private static final int LAYOUT_POPUPEXCHANGE = 272;

  private static final int LAYOUT_POPUPINTEGRALT = 273;

  private static final int LAYOUT_POPUPINVOICE = 274;

  private static final int LAYOUT_POPUPLIVEGOODS = 275;

  private static final int LAYOUT_POPUPLUCKRESULT = 276;

  private static final int LAYOUT_POPUPLUCKRULE = 277;

  private static final int LAYOUT_POPUPPARTICIPATE = 278;

  /**
   * From this constant onward, the static block stores the named constant instead of a literal.
   * Changing one of these values therefore moves the lookup entry, but not the matching case label
   * in internalGetViewDataBinding5 or internalGetViewDataBinding6, which are written as literals.
   * Both must change together.
   */
  private static final int LAYOUT_POPUPPAY = 279;

  private static final int LAYOUT_POPUPPAYHINT = 280;

  private static final int LAYOUT_POPUPRECHARGE = 281;

  private static final int LAYOUT_POPUPRECHARGEBALANCE = 282;

  private static final int LAYOUT_POPUPREDENVELOPE = 283;

  private static final int LAYOUT_POPUPREFUSE = 284;

  private static final int LAYOUT_POPUPREPLY = 285;

  private static final int LAYOUT_POPUPREVOKE = 286;

  private static final int LAYOUT_POPUPRULE = 287;

  private static final int LAYOUT_POPUPSCRABBLE = 288;

  private static final int LAYOUT_POPUPSHAREPHOTO = 289;

  private static final int LAYOUT_POPUPSIGNIN = 290;

  private static final int LAYOUT_POPUPSUCCESS = 291;

  private static final int LAYOUT_POPUPTABOO = 292;

  private static final int LAYOUT_POPUPTALK = 293;

  private static final int LAYOUT_POPUPTEENAGERS = 294;

  private static final int LAYOUT_POPUPTIPS = 295;

  private static final int LAYOUT_POPUPWEBRULE = 296;

  private static final int LAYOUT_POPUPWINNING = 297;

  /**
   * Last "popup_" id. The "view_" layouts that follow run from 299 to 306.
   */
  private static final int LAYOUT_POPUPWITHDRAW = 298;

  /**
   * The "view_" layouts span two helpers: 299 and 300 give block 5, and 301 to 306 give (id - 1) /
   * 50 = 6.
   */
  private static final int LAYOUT_VIEWDAYCOUNTDOWN = 299;

  /**
   * 300 is the last id of the sixth block: (300 - 1) / 50 = 5.
   */
  private static final int LAYOUT_VIEWSHOPPINGCARTDELETE = 300;

  /**
   * First id of the seventh block, handled by internalGetViewDataBinding6.
   */
  private static final int LAYOUT_VIEWSHOPPINGCARTNULL = 301;

  private static final int LAYOUT_VIEWSHOPPINGCARTSETTLEMENT = 302;

  /**
   * view_time_count_down is the prefix of the group, haggle and pay variants. It takes 303, and
   * they follow at 304 to 306 in the alphabetical order of their suffixes.
   */
  private static final int LAYOUT_VIEWTIMECOUNTDOWN = 303;

  private static final int LAYOUT_VIEWTIMECOUNTDOWNGROUP = 304;

  private static final int LAYOUT_VIEWTIMECOUNTDOWNHAGGLE = 305;

  /**
   * The highest id in the sorted run. With 301 to 305 and 307, it is one of the seven ids handled
   * by internalGetViewDataBinding6.
   */
  private static final int LAYOUT_VIEWTIMECOUNTDOWNPAY = 306;

  /**
   * Highest internal id. It equals the number of entries in the table and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP. Added after the sorted run 1 to 306, it takes the next free id
   * instead of its sorted place, so no earlier id moves.
   */
  private static final int LAYOUT_ACTIVITYLIFESHOPDETAIL = 307;

  /**
   * Capacity 307 equals the number of put calls below, one for each internal id from 1 through
   * 307. The backing arrays are therefore sized for the whole table up front and never grow while
   * the static block runs. A new layout needs this number raised along with its new id, or the
   * table grows on the last insert. The table is static and is filled once during class
   * initialization, so every instance shares one table and never sees it partly filled.
   *
   * The initial capacity matches the 307 internal ids dispatched by the helpers, 1 to 307.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(307);

  static {
    // Keys are R.layout resource ids and values are internal ids. Internal ids start at 1.
    // SparseIntArray.get returns 0 for an absent key, so a lookup result of 0 can only mean the
    // layout is not in this table. SparseIntArray.put replaces the value of an existing key, so a
    // layout listed twice would keep only its later id without any error; each layout appears
    // exactly once here. The entries follow the alphabetical order of the layout names, and the
    // internal ids form a gapless run in that same order; the one entry added later
    // (activity_life_shop_detail, 307) comes last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitty_luck, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // put calls has no effect on lookups; only each key and value pair matters. The keys are
    // whatever integers R.layout holds, and this class does not choose them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitty_map_select_address1, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitty_my_yanxue_detail, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accusation, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friends, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friends_remark, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invoice, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_label, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adddress, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_order_detail, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_service_detail, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_service_detail_life, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agency_agreement, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_goods_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_comment, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_authentication, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_refund, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_business, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, 29);
    // Two layouts given the same value would share one case label. That case accepts only one tag,
    // so every view from the other layout would throw IllegalArgumentException. Each value from 1
    // to 307 must therefore appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation_reason, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_live, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collate, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collate_order_detail, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_center, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_lxkf, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group_name, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_detail, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_store, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examine, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examine_enterprise, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examine_result, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examine_success, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examine_waiting, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foot, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_us, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragments_test, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freezing, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_haggle, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_classify, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_code, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_notice, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_user, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_user_list, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haggle, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haggle_detail, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_haggle_goods_detail, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_statistics, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_exchange, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_list, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_order, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invited_shop, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_list, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_management, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_goods, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_detail, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_group, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_members, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_select_address, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modifty_psd, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay_type, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_psd_type, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_comment, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_haggle, 100);
    // Worked example: getDataBinder(component, root, R.layout.activity_my_order) reads 101 here
    // and computes (101 - 1) / 50 = 2, then calls internalGetViewDataBinding2. Case 101 builds
    // ActivityMyOrderBindingImpl when the root tag is "layout/activity_my_order_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_points_order, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_question, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_apply_friends, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_fans, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newly_follow, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_setting, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_user, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_evaluate, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_owned, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, 112);
    // A key left out of this block leaves its layout unrecognised. The lookup returns 0, and
    // getDataBinder returns null for that layout even if the view carries a correct tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success_yanxue, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paymoney, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_data, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_goods_detail, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_mall, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_order_detail, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_live, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presale, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presale_goods_detail, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purview, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_setting, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_answers, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raffle, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_balance, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_success, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reply, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_residue_subsidy, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scrabble, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scrabble_goods_detail, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_label, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill_goods_detail, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_haggle_goods, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_img, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_label, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_haggle_result, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_dynamic, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_phone, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_psd, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settle, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settlement, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_balance, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_order, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_order_detail, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_service_detail, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_settlement, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_withdraw, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_live, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_list, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_search, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_points_order, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_store, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_success, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subsidy, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sure_cancellation, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_follow, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_phone, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_want, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_live, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_apply, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_detail, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_records, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_evaluate, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_return_info, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zzxx, 193);
    // (194 - 1) / 50 = 3, so the two "adapter_" layouts are served by internalGetViewDataBinding3,
    // along with the activities from 151 to 193.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_banner_image, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_banner_video_image, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_binding_test, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_test, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collate, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_demo, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_haggle, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_live, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raffle, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_content, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_goods, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_shop, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_home, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_item, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_order, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_order_item, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_service, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_service_item, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopcar, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_follow, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_item, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_recommend, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_img, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_classify, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_pager_title_layout, 238);
    // (239 - 1) / 50 = 4 sends this id to internalGetViewDataBinding4, whose case 239 builds
    // LayoutNoDataBindingImpl once the tag equals "layout/layout_no_data_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_popupwindow, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_yanxue_item, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_address, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_chat_add, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_deliver, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_deliver_success, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_freight, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_gift_list, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_goods_coupon, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_goods_spec, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_homepage_add, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_invoice_rule, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_recommend, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_image, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_spec, 255);
    // (256 - 1) / 50 = 5, so this entry is served by internalGetViewDataBinding5, the first helper
    // past the 250 boundary.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_test_binding, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_goods, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_agree_order, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bargain, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bug_goods_no, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cancel_order, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_channel, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_classify, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_comment, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_coupon, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_deduct, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_delete, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dissolution, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_draw, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_envelope, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exchange, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_integralt, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_invoice, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_goods, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_luck_result, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_luck_rule, 277);
    // Last value written as a literal. From the next line on, the values come from the named
    // constants declared above, which hold the same internal ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_participate, 278);
    // LAYOUT_POPUPPAY is a static final int with a constant initializer, so the compiler inlines
    // 279 here. The entry is identical to writing the literal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay, LAYOUT_POPUPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pay_hint, LAYOUT_POPUPPAYHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_recharge, LAYOUT_POPUPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_recharge_balance, LAYOUT_POPUPRECHARGEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_red_envelope, LAYOUT_POPUPREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_refuse, LAYOUT_POPUPREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_reply, LAYOUT_POPUPREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_revoke, LAYOUT_POPUPREVOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_rule, LAYOUT_POPUPRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_scrabble, LAYOUT_POPUPSCRABBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share_photo, LAYOUT_POPUPSHAREPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sign_in, LAYOUT_POPUPSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_success, LAYOUT_POPUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_taboo, LAYOUT_POPUPTABOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_talk, LAYOUT_POPUPTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_teenagers, LAYOUT_POPUPTEENAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_tips, LAYOUT_POPUPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_web_rule, LAYOUT_POPUPWEBRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_winning, LAYOUT_POPUPWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_withdraw, LAYOUT_POPUPWITHDRAW);
    // (299 - 1) / 50 = 5, so view_day_count_down and view_shopping_cart_delete stay in
    // internalGetViewDataBinding5. The remaining "view_" entries, from 301, move to
    // internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_day_count_down, LAYOUT_VIEWDAYCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_cart_delete, LAYOUT_VIEWSHOPPINGCARTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_cart_null, LAYOUT_VIEWSHOPPINGCARTNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_cart_settlement, LAYOUT_VIEWSHOPPINGCARTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down, LAYOUT_VIEWTIMECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down_group, LAYOUT_VIEWTIMECOUNTDOWNGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down_haggle, LAYOUT_VIEWTIMECOUNTDOWNHAGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down_pay, LAYOUT_VIEWTIMECOUNTDOWNPAY);
    // The id comes from the constant, not from this entry's position. Case 307 in
    // internalGetViewDataBinding6 accepts only "layout/activity_life_shop_detail_0". The layout
    // sits last here even though its name sorts near activity_live.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_shop_detail, LAYOUT_ACTIVITYLIFESHOPDETAIL);
  }

  /**
   * Maps a numeric layout id and a root view to the binding class for that layout. The ids 1 to 50
   * follow the sorted order of the layout names ("activitty_..." sorts before "activity_...").
   * Inserting a layout in the middle therefore shifts every later id, so these cases must be
   * renumbered together with whatever supplies internalId.
   *
   * Builds the binding for one root view. The tag must be exactly "layout/<name>_0" for the layout
   * that internalId names, or the call throws IllegalArgumentException. An id with no case gives
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The caller has already checked that internalId is positive and that (internalId - 1) / 50 is
    // 0, so only ids 1 to 50 arrive here. tag is never null at this point, since getDataBinder
    // throws before calling a helper when the root view has no tag.
    switch(internalId) {
      case  1: {
        // Calling equals on the string literal rather than on tag compares a tag of any type
        // without risk. A non-String tag, or a String with different content, just makes equals
        // return false and leads to the throw below.
        if ("layout/activitty_luck_0".equals(tag)) {
          // The binding is created only after the tag matches, so a root view inflated from
          // another layout is never wrapped in this binding class. component and view are passed
          // to the constructor exactly as getDataBinder received them.
          return new ActivittyLuckBindingImpl(component, view);
        }
        // Each case block ends in a return or a throw, so no break is needed and no case can fall
        // through into the next label. The message names the expected layout and appends the
        // received tag; string concatenation prints a non-String tag through its toString.
        throw new IllegalArgumentException("The tag for activitty_luck is invalid. Received: " + tag);
      }
      case  2: {
        // Worked example of a mismatch: requesting R.layout.activitty_map_select_address1 for a
        // root tagged "layout/activity_map_select_address_0" gives internal id 2. This comparison
        // fails, and the call throws "The tag for activitty_map_select_address1 is invalid.
        // Received: layout/activity_map_select_address_0".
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
        // Every expected tag is "layout/", then the layout name, then "_0". The same string must
        // also be the key for R.layout.activity_account_security in InnerLayoutIdLookup, or
        // getLayoutId and this check would disagree about the layout.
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
      case  11: {
        // The comparison is exact and case-sensitive. A tag spelled with two d's, or with
        // different letter case, fails here and reaches the throw.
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
      case  20: {
        // Exact matching keeps apart layouts whose names share a start. "layout/activity_anchor_0"
        // does not equal "layout/activity_anchor_authentication_0", so ids 20 and 21 each accept
        // only their own tag.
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
          // Case 34 accepts only the plain coupon tag. A root tagged
          // "layout/activity_coupon_center_0" must be requested as
          // R.layout.activity_coupon_center, which maps to 35 and is checked by the next case.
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
        // The tag keeps the layout name exactly as it is, so only
        // "layout/activity_customer_lxkf_0" matches. The shorter activity_customer tag belongs to
        // case 36 above.
        if ("layout/activity_customer_lxkf_0".equals(tag)) {
          return new ActivityCustomerLxkfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_lxkf is invalid. Received: " + tag);
      }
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
      case  50: {
        // Last case of this helper. Id 51 is sent to internalGetViewDataBinding1 instead.
        if ("layout/activity_fans_0".equals(tag)) {
          return new ActivityFansBindingImpl(component, view);
        }
        // IllegalArgumentException is unchecked. Nothing in this class catches it, so it
        // propagates out of getDataBinder to whatever asked for the binding.
        throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. Keeping one case for every id from 1 to
    // 50 stops this null from reaching callers for a layout that the lookup knows.
    return null;
  }

  /**
   * Extends DataBinderMapper to turn a layout id plus the root view's tag into the matching binding
   * object. This method covers only ids 51 to 100; an id outside that range never throws here and
   * yields null.
   *
   * Maps layout IDs 51 through 100 to their generated binding
   * implementations, validating each layout tag along the way.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 51 to 100 arrive here, after getDataBinder has computed (id - 1) / 50 = 1 and rejected a
    // null tag.
    switch (internalId) {
      case 51: {
        // The literal on the left of equals means tag is never dereferenced here. For a tag that
        // is not a String, equals returns false, and the exception below includes the tag's
        // toString.
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_feedback_record_0".equals(tag)) {
          return new ActivityFeedbackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_follow_0".equals(tag)) {
          // Only the plain follow tag matches here. activity_newly_follow and activity_user_follow
          // have their own ids, 106 and 182, in other helpers.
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
          // Exact comparison keeps case 66 from accepting "layout/activity_group_user_list_0",
          // which belongs to case 67 just below even though one name extends the other.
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
          // The three haggle layouts at 69 to 71 each check their own full tag. A detail screen's
          // tag never satisfies case 69, because the comparison covers the whole string, not a
          // prefix.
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
          // A root tagged "layout/activity_income_statistics_0" but requested as
          // R.layout.activity_income gets id 74 and throws here. The requested layout id, not the
          // tag, decides which case runs.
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
        // Worked example: a root whose tag is "layout/activity_live_goods_0" but which is
        // requested as R.layout.activity_live gets id 84 and fails this comparison. Matching
        // covers the whole string, so the longer tag is rejected.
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
      case 88: {
        // Renaming activity_main would mean changing the tag literal here and the matching key in
        // InnerLayoutIdLookup together. The helper and getLayoutId must agree on the exact string.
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
        // Compare case 2 in internalGetViewDataBinding0, which expects
        // "layout/activitty_map_select_address1_0" and builds a different class. The two map
        // layouts never share a binding.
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
      case 95: {
        // The spelling "modifty" belongs to the layout name and must appear in the tag. Case 98,
        // for activity_modify_psd_type, spells "modify" and checks a different string.
        if ("layout/activity_modifty_psd_0".equals(tag)) {
          return new ActivityModiftyPsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modifty_psd is invalid. Received: " + tag);
      }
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
      case 100: {
        // Last case of this helper. Id 101 is dispatched to internalGetViewDataBinding2.
        if ("layout/activity_my_haggle_0".equals(tag)) {
          return new ActivityMyHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_haggle is invalid. Received: " + tag);
      }
    }
    // Reached only if an id from 51 to 100 lacked a case. One case per id in that range keeps
    // known layouts from getting null here.
    return null;
  }

    /**
     * Data binder mapper: maps layout ids to the matching generated binding implementations,
     * checking the layout tag on the way.
     *
     * Builds the binding for a layout id between 101 and 150. Each id accepts exactly one tag
     * string, and the binding is built only when the view's tag matches it. Any other tag throws,
     * while an id with no case returns null and does not throw.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, 
            int localizedLayoutId, Object tag) {
        // localizedLayoutId holds the same internal id that the other helpers call internalId;
        // only the parameter name differs. getDataBinder sends 101 to 150 here, since (101 - 1) /
        // 50 and (150 - 1) / 50 both equal 2.
        switch (localizedLayoutId) {
            case 101: {
                // A matching tag returns at once. The throw after the if runs only when the
                // comparison fails, including for a String that differs in letter case or has
                // extra whitespace.
                if ("layout/activity_my_order_0".equals(tag)) {
                    return new ActivityMyOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
            }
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
                // Exact comparison keeps case 112 from accepting
                // "layout/activity_pay_success_yanxue_0", which belongs to case 113 just below
                // even though one name extends the other.
                if ("layout/activity_pay_success_0".equals(tag)) {
                    return new ActivityPaySuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
            }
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
            case 124: {
                // The three question layouts at 124 to 126 each check their own tag.
                // "layout/activity_question_0" is the only string this case accepts.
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
            case 128: {
                if ("layout/activity_recharge_0".equals(tag)) {
                    // Only the plain recharge tag matches case 128. The balance and success
                    // variants are checked by cases 129 and 130 with their own strings.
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
                    // The search layouts at 136 to 138 each check their own full tag. A root
                    // tagged for activity_search_goods fails this case and throws, even though its
                    // tag starts the same way.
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
            case 138: {
                if ("layout/activity_search_label_0".equals(tag)) {
                    return new ActivitySearchLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_label is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/activity_seckill_0".equals(tag)) {
                    // Case 139 builds the plain seckill binding.
                    // ActivitySeckillGoodsDetailBindingImpl is built only by case 140, for its own
                    // tag.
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
                // Last case here. activity_settlement, at 151, is handled by
                // internalGetViewDataBinding3.
                if ("layout/activity_settle_0".equals(tag)) {
                    return new ActivitySettleBindingImpl(component, view);
                }
                // The message names activity_settle, the layout this id expects. The received tag,
                // appended at the end, shows which layout the view was actually inflated from.
                throw new IllegalArgumentException("The tag for activity_settle is invalid. Received: " + tag);
            }
        }
        // Reached only if an id from 101 to 150 lacked a case. Every id in that range has one,
        // which keeps known layouts from getting null.
        return null;
    }

  /**
   * Covers only layout indices 151 to 200. Each index is tied to exactly one layout name and one
   * binding class, so a layout cannot be renamed or moved here without changing both its tag string
   * and its binding class together.
   *
   * Maps layout IDs 151 through 200 to their generated binding classes, checking the
   * supplied tag against the expected layout tag before creating each binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, final View view, final int localizedLayoutId, Object tag) {
    // view and localizedLayoutId are declared final, which only stops reassignment inside this
    // method and changes nothing for callers. Ids 151 to 200 arrive here.
    switch(localizedLayoutId)  {
      case  151: {
        // Worked example: a root tagged "layout/activity_settlement_0" and requested as
        // R.layout.activity_settlement yields 151, and (151 - 1) / 50 = 3. This comparison
        // succeeds and returns ActivitySettlementBindingImpl.
        if ("layout/activity_settlement_0".equals(tag)) {
          return new ActivitySettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
      }
      case  152: {
        // activity_shop accepts only its own tag. The seven longer "activity_shop" names from 153
        // to 159 each have their own case, so a tag for one of them throws here.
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
          // Only "layout/activity_store_0" matches. activity_store_list and activity_store_search
          // are checked by cases 165 and 166.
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
        if ("layout/activity_withdraw_0".equals(tag)) {
          // The three withdraw layouts and activity_withdrawal_records each compare against their
          // own full string, so no tag from one is accepted by another.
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
      case  194: {
        // First layout in this helper without the "activity_" prefix. The tag form
        // "layout/<name>_0" is the same for adapters, dialogs and fragments.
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
          // The tag uses the layout name dialog_binding_test. The class name,
          // DialogBindingTestBindingImpl, adds "BindingImpl" to the name in camel case and never
          // appears in the tag.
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
        // Last case here. fragment_chat, at 201, is handled by internalGetViewDataBinding4.
        if ("layout/fragment_base_test_0".equals(tag)) {
          return new FragmentBaseTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_test is invalid. Received: " + tag);
      }
    }
    // Reached only if an id from 151 to 200 lacked a case. One case per id in that range keeps
    // known layouts from getting null.
    return null;
  }

  /**
   * Resolves a binding class from an integer layout index and the tag found on the inflated root
   * view. This block covers only indices 201 to 250. Any other index gets null from the method
   * below.
   */
  // Maps layout ids 201 to 250 to their binding implementations, checking the layout tag first.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Receives ids 201 to 250, since (201 - 1) / 50 and (250 - 1) / 50 both equal 4, while 251
    // gives 5.
    switch(internalId) {
      case  201: {
        // The first fragment in this helper. fragment_advance, fragment_anchor and
        // fragment_base_test sit in internalGetViewDataBinding3, at 198 to 200.
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        // Like every throw in these helpers, this runs only after a known layout id met a non-null
        // tag that differs from the expected string.
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/fragment_collate_0".equals(tag)) {
          return new FragmentCollateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collate is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/fragment_dialog_demo_0".equals(tag)) {
          return new FragmentDialogDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_demo is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/fragment_haggle_0".equals(tag)) {
          return new FragmentHaggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_haggle is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/fragment_income_0".equals(tag)) {
          return new FragmentIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/fragment_integral_0".equals(tag)) {
          return new FragmentIntegralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/fragment_item_live_0".equals(tag)) {
          return new FragmentItemLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_live is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/fragment_label_0".equals(tag)) {
          return new FragmentLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/fragment_mail_0".equals(tag)) {
          return new FragmentMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mail is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/fragment_picture_0".equals(tag)) {
          return new FragmentPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new FragmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/fragment_raffle_0".equals(tag)) {
          return new FragmentRaffleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raffle is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/fragment_search_content_0".equals(tag)) {
          // The four "fragment_search_" layouts at 219 to 222 each check their own full tag, so a
          // tag for the goods, shop or user variant throws here.
          return new FragmentSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/fragment_search_goods_0".equals(tag)) {
          return new FragmentSearchGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_goods is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/fragment_search_shop_0".equals(tag)) {
          return new FragmentSearchShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_shop is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/fragment_shop_0".equals(tag)) {
          // Exact comparison keeps fragment_shop apart from fragment_shop_home, fragment_shop_item
          // and the other "fragment_shop" names at 224 to 229, each of which checks its own tag.
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/fragment_shop_home_0".equals(tag)) {
          return new FragmentShopHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_home is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/fragment_shop_item_0".equals(tag)) {
          return new FragmentShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_item is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/fragment_shop_order_0".equals(tag)) {
          // fragment_shop_order and fragment_shop_order_item, at 226 and 227, differ only by a
          // suffix. The whole-string comparison sends each tag to the right case.
          return new FragmentShopOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_order is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/fragment_shop_order_item_0".equals(tag)) {
          return new FragmentShopOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_order_item is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/fragment_shop_service_0".equals(tag)) {
          return new FragmentShopServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_service is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/fragment_shop_service_item_0".equals(tag)) {
          return new FragmentShopServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_service_item is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/fragment_shopcar_0".equals(tag)) {
          return new FragmentShopcarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopcar is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/fragment_square_0".equals(tag)) {
          // fragment_square opens the four square layouts at 231 to 234. Its case accepts only
          // "layout/fragment_square_0".
          return new FragmentSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/fragment_square_follow_0".equals(tag)) {
          return new FragmentSquareFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_follow is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/fragment_square_item_0".equals(tag)) {
          return new FragmentSquareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/fragment_square_recommend_0".equals(tag)) {
          return new FragmentSquareRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square_recommend is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/item_dynamic_img_0".equals(tag)) {
          return new ItemDynamicImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_img is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/item_home_classify_0".equals(tag)) {
          return new ItemHomeClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_classify is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/item_simple_pager_title_layout_0".equals(tag)) {
          return new ItemSimplePagerTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_pager_title_layout is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/layout_no_data_0".equals(tag)) {
          return new LayoutNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/layout_tab_popupwindow_0".equals(tag)) {
          return new LayoutTabPopupwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_popupwindow is invalid. Received: " + tag);
      }
      case  241: {
        // The tag uses the layout name exactly as written, so "layout/my_yanxue_item_0" is the
        // only string accepted for 241.
        if ("layout/my_yanxue_item_0".equals(tag)) {
          return new MyYanxueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_yanxue_item is invalid. Received: " + tag);
      }
      case  242: {
        // The "pop_" layouts start here and continue in internalGetViewDataBinding5 up to 256.
        // They build Pop...BindingImpl classes, while the "popup_" names build Popup...BindingImpl
        // classes.
        if ("layout/pop_address_0".equals(tag)) {
          return new PopAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_address is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/pop_chat_add_0".equals(tag)) {
          return new PopChatAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_chat_add is invalid. Received: " + tag);
      }
      case  244: {
        // pop_deliver and pop_deliver_success, at 244 and 245, have separate tags. The success tag
        // fails this comparison and throws.
        if ("layout/pop_deliver_0".equals(tag)) {
          return new PopDeliverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_deliver is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/pop_deliver_success_0".equals(tag)) {
          return new PopDeliverSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_deliver_success is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/pop_freight_0".equals(tag)) {
          return new PopFreightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_freight is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/pop_gift_list_0".equals(tag)) {
          return new PopGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_gift_list is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/pop_goods_coupon_0".equals(tag)) {
          return new PopGoodsCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_goods_coupon is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/pop_goods_spec_0".equals(tag)) {
          return new PopGoodsSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_goods_spec is invalid. Received: " + tag);
      }
      case  250: {
        // Last case here. pop_invoice_rule, at 251, is handled by internalGetViewDataBinding5.
        if ("layout/pop_homepage_add_0".equals(tag)) {
          return new PopHomepageAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_homepage_add is invalid. Received: " + tag);
      }
    }
    // Reached only if an id from 201 to 250 lacked a case. Every id in that range has one.
    return null;
  }

  /**
   * Builds the binding for internal ids 251 to 300, the block that (id - 1) / 50 = 5 selects. It
   * returns the new binding only when the tag equals "layout/<name>_0" for that id. When the tag
   * differs, it throws IllegalArgumentException naming the expected layout. An id with no case
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers the last "pop_" names (251 to 256), all "popup_" names (257 to 298) and the first two
    // "view_" names (299 and 300).
    switch(internalId) {
      case  251: {
        if ("layout/pop_invoice_rule_0".equals(tag)) {
          return new PopInvoiceRuleBindingImpl(component, view);
        }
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
      case  256: {
        if ("layout/pop_test_binding_0".equals(tag)) {
          // The layout name ends in "binding", so the class name carries "Binding" twice. The tag
          // only carries the layout name.
          return new PopTestBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_test_binding is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/popup_add_goods_0".equals(tag)) {
          // First "popup_" case. From here to 298, every class name starts with Popup.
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
          // The case label here is a literal, while the lookup stores LAYOUT_POPUPPAY for
          // popup_pay. Both are 279, and the label and the constant must change together.
          return new PopupPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/popup_pay_hint_0".equals(tag)) {
          // popup_pay and popup_pay_hint differ only by a suffix. Whole-string matching keeps the
          // hint tag out of case 279 and the plain tag out of this case.
          return new PopupPayHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_hint is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/popup_recharge_0".equals(tag)) {
          // popup_recharge accepts only its own tag. popup_recharge_balance, at 282, checks
          // "layout/popup_recharge_balance_0".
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
          // Last case here. view_shopping_cart_null, at 301, is handled by
          // internalGetViewDataBinding6.
          return new ViewShoppingCartDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_cart_delete is invalid. Received: " + tag);
      }
    }
    // Reached only if an id from 251 to 300 lacked a case. Every id in that range has one.
    return null;
  }

  /**
   * This helper covers internal ids 301 to 307, the last block. Ids 308 to 350 would also be sent
   * here by the dispatch and would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 301 to 307 can arrive: the lookup yields nothing above 307, and (301 - 1) / 50 = 6.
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
        // view_time_count_down is the prefix of the three variants in cases 304 to 306. Exact
        // comparison keeps their tags from matching here.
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
      case  307: {
        // The only place outside the lookup that ties 307 to activity_life_shop_detail. It accepts
        // only "layout/activity_life_shop_detail_0" and builds ActivityLifeShopDetailBindingImpl.
        if ("layout/activity_life_shop_detail_0".equals(tag)) {
          return new ActivityLifeShopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_shop_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an id above 307, which the lookup never yields.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws RuntimeException when the layout is known but the view
   * has no tag. Otherwise it delegates to one helper, which builds the binding or throws
   * IllegalArgumentException for a wrong tag. For a known layout, view must not be null, since
   * getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This translates the app-wide layout id into the dense internal id (1 to 307) that the
    // helpers switch on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means no entry matched, so the method skips the tag check and returns null. A
    // view with no tag from an unknown layout therefore does not throw.
    if(localizedLayoutId > 0) {
      // getTag returns the tag set on the root view. The helpers compare it against the
      // "layout/<name>_0" string for the resolved id.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before dispatch, so the helpers can rely on a non-null tag. Unlike the
        // helpers' messages, this one does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // The minus one puts ids 1 to 50 in block 0. For example, 50 gives 49 / 50 = 0, 51 gives
        // 50 / 50 = 1, 251 gives 250 / 50 = 5, and 307 gives 306 / 50 = 6. Adding a helper for ids
        // past 350 also needs a new case here; otherwise the switch falls through to null.
        case 0: {
          // Each case returns whatever its helper returns, null included, so no case falls through
          // into the next.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // For example, 100 gives 99 / 50 = 1 and 101 gives 100 / 50 = 2, so each block ends on a
          // multiple of 50.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers 101 to 150: 150 gives 149 / 50 = 2, and 151 gives 150 / 50 = 3.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 covers 151 to 200: 200 gives 199 / 50 = 3.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 covers 201 to 250: 250 gives 249 / 50 = 4.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Block 5 covers 251 to 300: 300 gives 299 / 50 = 5.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          // Block 6 holds 301 to 307, the only ids above 300 that the lookup contains.
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout. The block number cannot exceed 6 while the lookup holds no id
    // above 307.
    return null;
  }

  /**
   * Takes several views for one layoutId and reads only the tag of the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method. An unknown layout gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the element at index 0 is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. Given a tag such as "layout/activity_main_0", it returns
   * R.layout.activity_main from InnerLayoutIdLookup, and 0 for null or for any tag missing from
   * that table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so this call does not force
    // InnerLayoutIdLookup to initialise.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initializer, which fills all
    // 307 entries once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Unboxing a null Integer would throw
    // NullPointerException, so a missing tag yields 0 instead. That matches the 0 that
    // INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a numeric id in InnerBrLookup. Ids 0 to 3 give "_all", "item",
   * "itemClick" and "view"; any other id gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use triggers InnerBrLookup's static initializer. The result is returned as is,
    // with no default for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a newly built mapper for each of the fifteen
   * dependent modules, in the fixed order written below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 matches the fifteen add calls, so the backing array never grows. Adding a module
    // means raising this number to keep that true.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The first entry comes from the data binding library itself. The other fourteen are mappers
    // of other modules, each created with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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

  /**
   * Holds the lookup tables that tie data binding tags to layout resource ids, and binding variable
   * ids to their names. Each table sits in its own nested class, so neither is built until the first
   * time it is used.
   *
   * Table from a layout tag string to its R.layout id. The JVM runs the static block below only
   * when this class is first touched, and runs it exactly once under class-initialisation locking.
   * That makes the filled map visible to every thread without any extra synchronisation, as long
   * as nothing writes to it after initialisation.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 307 equals the number of put calls below. HashMap rounds it up to a
     * 512-slot table with a resize threshold of 384 (512 * 0.75), so all 307 entries fit without
     * rehashing. Adding up to 77 more entries keeps that true; beyond 384 the map resizes once
     * during class init, which costs time but does not change lookups.
     *
     * Keys are the full tag strings in the "layout/<name>_0" form that the helpers compare
     * against, so a lookup must use the tag exactly as set on the view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(307);

    static {
      // Keys are complete tag strings, and values are the same R.layout ids that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as keys. For example, "layout/activitty_luck_0" gives
      // R.layout.activitty_luck, which maps to internal id 1, whose case accepts exactly that
      // string.
      sKeys.put("layout/activitty_luck_0", com.ixvera.jingjiu.R.layout.activitty_luck);
      // HashMap.put replaces the value of an existing key. Every key here is built from a distinct
      // layout name, so none replaces another, and the map ends with 307 entries.
      sKeys.put("layout/activitty_map_select_address1_0", com.ixvera.jingjiu.R.layout.activitty_map_select_address1);
      // The fully qualified com.ixvera.jingjiu.R is the same class that the unqualified R in the
      // outer static block refers to, since both live in package com.ixvera.jingjiu.
      sKeys.put("layout/activitty_my_yanxue_detail_0", com.ixvera.jingjiu.R.layout.activitty_my_yanxue_detail);
      sKeys.put("layout/activity_account_security_0", com.ixvera.jingjiu.R.layout.activity_account_security);
      sKeys.put("layout/activity_accusation_0", com.ixvera.jingjiu.R.layout.activity_accusation);
      sKeys.put("layout/activity_add_address_0", com.ixvera.jingjiu.R.layout.activity_add_address);
      sKeys.put("layout/activity_add_friends_0", com.ixvera.jingjiu.R.layout.activity_add_friends);
      sKeys.put("layout/activity_add_friends_remark_0", com.ixvera.jingjiu.R.layout.activity_add_friends_remark);
      sKeys.put("layout/activity_add_invoice_0", com.ixvera.jingjiu.R.layout.activity_add_invoice);
      sKeys.put("layout/activity_add_label_0", com.ixvera.jingjiu.R.layout.activity_add_label);
      // The key must match the helper's literal character for character, including the triple d.
      // Otherwise getLayoutId would return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_adddress_0", com.ixvera.jingjiu.R.layout.activity_adddress);
      sKeys.put("layout/activity_advance_0", com.ixvera.jingjiu.R.layout.activity_advance);
      sKeys.put("layout/activity_advance_order_detail_0", com.ixvera.jingjiu.R.layout.activity_advance_order_detail);
      sKeys.put("layout/activity_after_sale_service_detail_0", com.ixvera.jingjiu.R.layout.activity_after_sale_service_detail);
      sKeys.put("layout/activity_after_sale_service_detail_life_0", com.ixvera.jingjiu.R.layout.activity_after_sale_service_detail_life);
      sKeys.put("layout/activity_agency_agreement_0", com.ixvera.jingjiu.R.layout.activity_agency_agreement);
      sKeys.put("layout/activity_agent_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_agent_goods_detail);
      sKeys.put("layout/activity_ai_0", com.ixvera.jingjiu.R.layout.activity_ai);
      sKeys.put("layout/activity_all_comment_0", com.ixvera.jingjiu.R.layout.activity_all_comment);
      sKeys.put("layout/activity_anchor_0", com.ixvera.jingjiu.R.layout.activity_anchor);
      sKeys.put("layout/activity_anchor_authentication_0", com.ixvera.jingjiu.R.layout.activity_anchor_authentication);
      sKeys.put("layout/activity_apply_refund_0", com.ixvera.jingjiu.R.layout.activity_apply_refund);
      sKeys.put("layout/activity_ask_business_0", com.ixvera.jingjiu.R.layout.activity_ask_business);
      sKeys.put("layout/activity_authentication_0", com.ixvera.jingjiu.R.layout.activity_authentication);
      sKeys.put("layout/activity_balance_0", com.ixvera.jingjiu.R.layout.activity_balance);
      sKeys.put("layout/activity_bind_bank_0", com.ixvera.jingjiu.R.layout.activity_bind_bank);
      sKeys.put("layout/activity_blacklist_0", com.ixvera.jingjiu.R.layout.activity_blacklist);
      sKeys.put("layout/activity_block_0", com.ixvera.jingjiu.R.layout.activity_block);
      sKeys.put("layout/activity_cancellation_0", com.ixvera.jingjiu.R.layout.activity_cancellation);
      sKeys.put("layout/activity_cancellation_reason_0", com.ixvera.jingjiu.R.layout.activity_cancellation_reason);
      sKeys.put("layout/activity_close_live_0", com.ixvera.jingjiu.R.layout.activity_close_live);
      sKeys.put("layout/activity_collate_0", com.ixvera.jingjiu.R.layout.activity_collate);
      sKeys.put("layout/activity_collate_order_detail_0", com.ixvera.jingjiu.R.layout.activity_collate_order_detail);
      sKeys.put("layout/activity_coupon_0", com.ixvera.jingjiu.R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_center_0", com.ixvera.jingjiu.R.layout.activity_coupon_center);
      sKeys.put("layout/activity_customer_0", com.ixvera.jingjiu.R.layout.activity_customer);
      sKeys.put("layout/activity_customer_lxkf_0", com.ixvera.jingjiu.R.layout.activity_customer_lxkf);
      sKeys.put("layout/activity_dynamic_detail_0", com.ixvera.jingjiu.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_edit_group_name_0", com.ixvera.jingjiu.R.layout.activity_edit_group_name);
      sKeys.put("layout/activity_enterprise_0", com.ixvera.jingjiu.R.layout.activity_enterprise);
      sKeys.put("layout/activity_evaluate_0", com.ixvera.jingjiu.R.layout.activity_evaluate);
      sKeys.put("layout/activity_evaluate_detail_0", com.ixvera.jingjiu.R.layout.activity_evaluate_detail);
      sKeys.put("layout/activity_evaluate_store_0", com.ixvera.jingjiu.R.layout.activity_evaluate_store);
      sKeys.put("layout/activity_examine_0", com.ixvera.jingjiu.R.layout.activity_examine);
      sKeys.put("layout/activity_examine_enterprise_0", com.ixvera.jingjiu.R.layout.activity_examine_enterprise);
      sKeys.put("layout/activity_examine_result_0", com.ixvera.jingjiu.R.layout.activity_examine_result);
      sKeys.put("layout/activity_examine_success_0", com.ixvera.jingjiu.R.layout.activity_examine_success);
      sKeys.put("layout/activity_examine_waiting_0", com.ixvera.jingjiu.R.layout.activity_examine_waiting);
      sKeys.put("layout/activity_exchange_0", com.ixvera.jingjiu.R.layout.activity_exchange);
      sKeys.put("layout/activity_fans_0", com.ixvera.jingjiu.R.layout.activity_fans);
      // This table is not split into blocks. The 50-id boundaries of the helpers play no part
      // here, and a HashMap lookup costs about the same for any entry.
      sKeys.put("layout/activity_feedback_0", com.ixvera.jingjiu.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_record_0", com.ixvera.jingjiu.R.layout.activity_feedback_record);
      sKeys.put("layout/activity_follow_0", com.ixvera.jingjiu.R.layout.activity_follow);
      sKeys.put("layout/activity_foot_0", com.ixvera.jingjiu.R.layout.activity_foot);
      sKeys.put("layout/activity_for_us_0", com.ixvera.jingjiu.R.layout.activity_for_us);
      sKeys.put("layout/activity_fragments_test_0", com.ixvera.jingjiu.R.layout.activity_fragments_test);
      sKeys.put("layout/activity_freezing_0", com.ixvera.jingjiu.R.layout.activity_freezing);
      sKeys.put("layout/activity_friend_haggle_0", com.ixvera.jingjiu.R.layout.activity_friend_haggle);
      sKeys.put("layout/activity_goods_classify_0", com.ixvera.jingjiu.R.layout.activity_goods_classify);
      sKeys.put("layout/activity_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", com.ixvera.jingjiu.R.layout.activity_goods_list);
      sKeys.put("layout/activity_grade_0", com.ixvera.jingjiu.R.layout.activity_grade);
      sKeys.put("layout/activity_group_code_0", com.ixvera.jingjiu.R.layout.activity_group_code);
      sKeys.put("layout/activity_group_list_0", com.ixvera.jingjiu.R.layout.activity_group_list);
      sKeys.put("layout/activity_group_notice_0", com.ixvera.jingjiu.R.layout.activity_group_notice);
      sKeys.put("layout/activity_group_user_0", com.ixvera.jingjiu.R.layout.activity_group_user);
      sKeys.put("layout/activity_group_user_list_0", com.ixvera.jingjiu.R.layout.activity_group_user_list);
      sKeys.put("layout/activity_guide_0", com.ixvera.jingjiu.R.layout.activity_guide);
      sKeys.put("layout/activity_haggle_0", com.ixvera.jingjiu.R.layout.activity_haggle);
      sKeys.put("layout/activity_haggle_detail_0", com.ixvera.jingjiu.R.layout.activity_haggle_detail);
      sKeys.put("layout/activity_haggle_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_haggle_goods_detail);
      sKeys.put("layout/activity_help_0", com.ixvera.jingjiu.R.layout.activity_help);
      sKeys.put("layout/activity_homepage_0", com.ixvera.jingjiu.R.layout.activity_homepage);
      sKeys.put("layout/activity_income_0", com.ixvera.jingjiu.R.layout.activity_income);
      sKeys.put("layout/activity_income_statistics_0", com.ixvera.jingjiu.R.layout.activity_income_statistics);
      sKeys.put("layout/activity_integral_exchange_0", com.ixvera.jingjiu.R.layout.activity_integral_exchange);
      sKeys.put("layout/activity_integral_list_0", com.ixvera.jingjiu.R.layout.activity_integral_list);
      sKeys.put("layout/activity_invite_0", com.ixvera.jingjiu.R.layout.activity_invite);
      sKeys.put("layout/activity_invite_order_0", com.ixvera.jingjiu.R.layout.activity_invite_order);
      sKeys.put("layout/activity_invited_shop_0", com.ixvera.jingjiu.R.layout.activity_invited_shop);
      sKeys.put("layout/activity_invoice_detail_0", com.ixvera.jingjiu.R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_list_0", com.ixvera.jingjiu.R.layout.activity_invoice_list);
      sKeys.put("layout/activity_invoice_management_0", com.ixvera.jingjiu.R.layout.activity_invoice_management);
      sKeys.put("layout/activity_live_0", com.ixvera.jingjiu.R.layout.activity_live);
      sKeys.put("layout/activity_live_goods_0", com.ixvera.jingjiu.R.layout.activity_live_goods);
      sKeys.put("layout/activity_logistics_detail_0", com.ixvera.jingjiu.R.layout.activity_logistics_detail);
      sKeys.put("layout/activity_mail_0", com.ixvera.jingjiu.R.layout.activity_mail);
      // Worked example: getLayoutId("layout/activity_main_0") returns R.layout.activity_main from
      // this entry. Passing that id to getDataBinder gives internal id 88 and case 88 in
      // internalGetViewDataBinding1.
      sKeys.put("layout/activity_main_0", com.ixvera.jingjiu.R.layout.activity_main);
      sKeys.put("layout/activity_manage_group_0", com.ixvera.jingjiu.R.layout.activity_manage_group);
      sKeys.put("layout/activity_manage_members_0", com.ixvera.jingjiu.R.layout.activity_manage_members);
      sKeys.put("layout/activity_map_select_address_0", com.ixvera.jingjiu.R.layout.activity_map_select_address);
      sKeys.put("layout/activity_membership_0", com.ixvera.jingjiu.R.layout.activity_membership);
      sKeys.put("layout/activity_message_0", com.ixvera.jingjiu.R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", com.ixvera.jingjiu.R.layout.activity_message_detail);
      // The key keeps the "modifty" spelling of the layout name, matching the literal in case 95.
      // A tag spelled "modify" would find no entry here and return 0.
      sKeys.put("layout/activity_modifty_psd_0", com.ixvera.jingjiu.R.layout.activity_modifty_psd);
      sKeys.put("layout/activity_modify_pay_0", com.ixvera.jingjiu.R.layout.activity_modify_pay);
      sKeys.put("layout/activity_modify_pay_type_0", com.ixvera.jingjiu.R.layout.activity_modify_pay_type);
      sKeys.put("layout/activity_modify_psd_type_0", com.ixvera.jingjiu.R.layout.activity_modify_psd_type);
      sKeys.put("layout/activity_my_comment_0", com.ixvera.jingjiu.R.layout.activity_my_comment);
      sKeys.put("layout/activity_my_haggle_0", com.ixvera.jingjiu.R.layout.activity_my_haggle);
      sKeys.put("layout/activity_my_order_0", com.ixvera.jingjiu.R.layout.activity_my_order);
      sKeys.put("layout/activity_my_points_order_0", com.ixvera.jingjiu.R.layout.activity_my_points_order);
      sKeys.put("layout/activity_my_question_0", com.ixvera.jingjiu.R.layout.activity_my_question);
      sKeys.put("layout/activity_new_apply_friends_0", com.ixvera.jingjiu.R.layout.activity_new_apply_friends);
      sKeys.put("layout/activity_new_fans_0", com.ixvera.jingjiu.R.layout.activity_new_fans);
      sKeys.put("layout/activity_newly_follow_0", com.ixvera.jingjiu.R.layout.activity_newly_follow);
      sKeys.put("layout/activity_notice_setting_0", com.ixvera.jingjiu.R.layout.activity_notice_setting);
      sKeys.put("layout/activity_online_user_0", com.ixvera.jingjiu.R.layout.activity_online_user);
      sKeys.put("layout/activity_order_detail_0", com.ixvera.jingjiu.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_evaluate_0", com.ixvera.jingjiu.R.layout.activity_order_evaluate);
      sKeys.put("layout/activity_owned_0", com.ixvera.jingjiu.R.layout.activity_owned);
      sKeys.put("layout/activity_pay_success_0", com.ixvera.jingjiu.R.layout.activity_pay_success);
      sKeys.put("layout/activity_pay_success_yanxue_0", com.ixvera.jingjiu.R.layout.activity_pay_success_yanxue);
      sKeys.put("layout/activity_paymoney_0", com.ixvera.jingjiu.R.layout.activity_paymoney);
      sKeys.put("layout/activity_person_data_0", com.ixvera.jingjiu.R.layout.activity_person_data);
      sKeys.put("layout/activity_points_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_points_goods_detail);
      sKeys.put("layout/activity_points_mall_0", com.ixvera.jingjiu.R.layout.activity_points_mall);
      sKeys.put("layout/activity_points_order_detail_0", com.ixvera.jingjiu.R.layout.activity_points_order_detail);
      sKeys.put("layout/activity_pre_live_0", com.ixvera.jingjiu.R.layout.activity_pre_live);
      sKeys.put("layout/activity_presale_0", com.ixvera.jingjiu.R.layout.activity_presale);
      sKeys.put("layout/activity_presale_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_presale_goods_detail);
      sKeys.put("layout/activity_purview_0", com.ixvera.jingjiu.R.layout.activity_purview);
      sKeys.put("layout/activity_push_setting_0", com.ixvera.jingjiu.R.layout.activity_push_setting);
      sKeys.put("layout/activity_question_0", com.ixvera.jingjiu.R.layout.activity_question);
      sKeys.put("layout/activity_question_answers_0", com.ixvera.jingjiu.R.layout.activity_question_answers);
      sKeys.put("layout/activity_question_detail_0", com.ixvera.jingjiu.R.layout.activity_question_detail);
      sKeys.put("layout/activity_raffle_0", com.ixvera.jingjiu.R.layout.activity_raffle);
      sKeys.put("layout/activity_recharge_0", com.ixvera.jingjiu.R.layout.activity_recharge);
      sKeys.put("layout/activity_recharge_balance_0", com.ixvera.jingjiu.R.layout.activity_recharge_balance);
      sKeys.put("layout/activity_recharge_success_0", com.ixvera.jingjiu.R.layout.activity_recharge_success);
      sKeys.put("layout/activity_reply_0", com.ixvera.jingjiu.R.layout.activity_reply);
      sKeys.put("layout/activity_report_0", com.ixvera.jingjiu.R.layout.activity_report);
      sKeys.put("layout/activity_residue_subsidy_0", com.ixvera.jingjiu.R.layout.activity_residue_subsidy);
      sKeys.put("layout/activity_scrabble_0", com.ixvera.jingjiu.R.layout.activity_scrabble);
      sKeys.put("layout/activity_scrabble_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_scrabble_goods_detail);
      sKeys.put("layout/activity_search_0", com.ixvera.jingjiu.R.layout.activity_search);
      sKeys.put("layout/activity_search_goods_0", com.ixvera.jingjiu.R.layout.activity_search_goods);
      sKeys.put("layout/activity_search_label_0", com.ixvera.jingjiu.R.layout.activity_search_label);
      sKeys.put("layout/activity_seckill_0", com.ixvera.jingjiu.R.layout.activity_seckill);
      sKeys.put("layout/activity_seckill_goods_detail_0", com.ixvera.jingjiu.R.layout.activity_seckill_goods_detail);
      sKeys.put("layout/activity_select_haggle_goods_0", com.ixvera.jingjiu.R.layout.activity_select_haggle_goods);
      sKeys.put("layout/activity_select_img_0", com.ixvera.jingjiu.R.layout.activity_select_img);
      sKeys.put("layout/activity_select_label_0", com.ixvera.jingjiu.R.layout.activity_select_label);
      sKeys.put("layout/activity_select_user_0", com.ixvera.jingjiu.R.layout.activity_select_user);
      sKeys.put("layout/activity_self_haggle_result_0", com.ixvera.jingjiu.R.layout.activity_self_haggle_result);
      sKeys.put("layout/activity_send_dynamic_0", com.ixvera.jingjiu.R.layout.activity_send_dynamic);
      sKeys.put("layout/activity_set_phone_0", com.ixvera.jingjiu.R.layout.activity_set_phone);
      sKeys.put("layout/activity_set_psd_0", com.ixvera.jingjiu.R.layout.activity_set_psd);
      sKeys.put("layout/activity_setting_0", com.ixvera.jingjiu.R.layout.activity_setting);
      sKeys.put("layout/activity_settle_0", com.ixvera.jingjiu.R.layout.activity_settle);
      sKeys.put("layout/activity_settlement_0", com.ixvera.jingjiu.R.layout.activity_settlement);
      sKeys.put("layout/activity_shop_0", com.ixvera.jingjiu.R.layout.activity_shop);
      sKeys.put("layout/activity_shop_balance_0", com.ixvera.jingjiu.R.layout.activity_shop_balance);
      sKeys.put("layout/activity_shop_order_0", com.ixvera.jingjiu.R.layout.activity_shop_order);
      sKeys.put("layout/activity_shop_order_detail_0", com.ixvera.jingjiu.R.layout.activity_shop_order_detail);
      sKeys.put("layout/activity_shop_service_detail_0", com.ixvera.jingjiu.R.layout.activity_shop_service_detail);
      sKeys.put("layout/activity_shop_settlement_0", com.ixvera.jingjiu.R.layout.activity_shop_settlement);
      sKeys.put("layout/activity_shop_withdraw_0", com.ixvera.jingjiu.R.layout.activity_shop_withdraw);
      sKeys.put("layout/activity_shopping_cart_0", com.ixvera.jingjiu.R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_sign_in_0", com.ixvera.jingjiu.R.layout.activity_sign_in);
      sKeys.put("layout/activity_splash_0", com.ixvera.jingjiu.R.layout.activity_splash);
      sKeys.put("layout/activity_staff_0", com.ixvera.jingjiu.R.layout.activity_staff);
      sKeys.put("layout/activity_start_live_0", com.ixvera.jingjiu.R.layout.activity_start_live);
      sKeys.put("layout/activity_store_0", com.ixvera.jingjiu.R.layout.activity_store);
      sKeys.put("layout/activity_store_list_0", com.ixvera.jingjiu.R.layout.activity_store_list);
      sKeys.put("layout/activity_store_search_0", com.ixvera.jingjiu.R.layout.activity_store_search);
      sKeys.put("layout/activity_submit_order_0", com.ixvera.jingjiu.R.layout.activity_submit_order);
      sKeys.put("layout/activity_submit_points_order_0", com.ixvera.jingjiu.R.layout.activity_submit_points_order);
      sKeys.put("layout/activity_submit_store_0", com.ixvera.jingjiu.R.layout.activity_submit_store);
      sKeys.put("layout/activity_submit_success_0", com.ixvera.jingjiu.R.layout.activity_submit_success);
      sKeys.put("layout/activity_subscribe_0", com.ixvera.jingjiu.R.layout.activity_subscribe);
      sKeys.put("layout/activity_subsidy_0", com.ixvera.jingjiu.R.layout.activity_subsidy);
      sKeys.put("layout/activity_sure_cancellation_0", com.ixvera.jingjiu.R.layout.activity_sure_cancellation);
      sKeys.put("layout/activity_system_message_0", com.ixvera.jingjiu.R.layout.activity_system_message);
      sKeys.put("layout/activity_task_0", com.ixvera.jingjiu.R.layout.activity_task);
      sKeys.put("layout/activity_team_0", com.ixvera.jingjiu.R.layout.activity_team);
      sKeys.put("layout/activity_teenagers_0", com.ixvera.jingjiu.R.layout.activity_teenagers);
      sKeys.put("layout/activity_test_0", com.ixvera.jingjiu.R.layout.activity_test);
      sKeys.put("layout/activity_topic_0", com.ixvera.jingjiu.R.layout.activity_topic);
      sKeys.put("layout/activity_transaction_0", com.ixvera.jingjiu.R.layout.activity_transaction);
      sKeys.put("layout/activity_transfer_0", com.ixvera.jingjiu.R.layout.activity_transfer);
      sKeys.put("layout/activity_user_follow_0", com.ixvera.jingjiu.R.layout.activity_user_follow);
      sKeys.put("layout/activity_verification_phone_0", com.ixvera.jingjiu.R.layout.activity_verification_phone);
      sKeys.put("layout/activity_wallet_0", com.ixvera.jingjiu.R.layout.activity_wallet);
      sKeys.put("layout/activity_want_0", com.ixvera.jingjiu.R.layout.activity_want);
      sKeys.put("layout/activity_watch_live_0", com.ixvera.jingjiu.R.layout.activity_watch_live);
      sKeys.put("layout/activity_withdraw_0", com.ixvera.jingjiu.R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_apply_0", com.ixvera.jingjiu.R.layout.activity_withdraw_apply);
      sKeys.put("layout/activity_withdraw_detail_0", com.ixvera.jingjiu.R.layout.activity_withdraw_detail);
      sKeys.put("layout/activity_withdrawal_records_0", com.ixvera.jingjiu.R.layout.activity_withdrawal_records);
      sKeys.put("layout/activity_write_evaluate_0", com.ixvera.jingjiu.R.layout.activity_write_evaluate);
      sKeys.put("layout/activity_write_return_info_0", com.ixvera.jingjiu.R.layout.activity_write_return_info);
      sKeys.put("layout/activity_zzxx_0", com.ixvera.jingjiu.R.layout.activity_zzxx);
      // Tags for adapter, dialog, fragment, item and popup layouts follow the same
      // "layout/<name>_0" form as the activity tags above.
      sKeys.put("layout/adapter_banner_image_0", com.ixvera.jingjiu.R.layout.adapter_banner_image);
      sKeys.put("layout/adapter_banner_video_image_0", com.ixvera.jingjiu.R.layout.adapter_banner_video_image);
      sKeys.put("layout/dialog_binding_test_0", com.ixvera.jingjiu.R.layout.dialog_binding_test);
      sKeys.put("layout/dialog_voice_0", com.ixvera.jingjiu.R.layout.dialog_voice);
      sKeys.put("layout/fragment_advance_0", com.ixvera.jingjiu.R.layout.fragment_advance);
      sKeys.put("layout/fragment_anchor_0", com.ixvera.jingjiu.R.layout.fragment_anchor);
      sKeys.put("layout/fragment_base_test_0", com.ixvera.jingjiu.R.layout.fragment_base_test);
      sKeys.put("layout/fragment_chat_0", com.ixvera.jingjiu.R.layout.fragment_chat);
      sKeys.put("layout/fragment_collate_0", com.ixvera.jingjiu.R.layout.fragment_collate);
      sKeys.put("layout/fragment_coupon_0", com.ixvera.jingjiu.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_dialog_demo_0", com.ixvera.jingjiu.R.layout.fragment_dialog_demo);
      sKeys.put("layout/fragment_dynamic_0", com.ixvera.jingjiu.R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_haggle_0", com.ixvera.jingjiu.R.layout.fragment_haggle);
      sKeys.put("layout/fragment_income_0", com.ixvera.jingjiu.R.layout.fragment_income);
      sKeys.put("layout/fragment_integral_0", com.ixvera.jingjiu.R.layout.fragment_integral);
      sKeys.put("layout/fragment_item_live_0", com.ixvera.jingjiu.R.layout.fragment_item_live);
      sKeys.put("layout/fragment_label_0", com.ixvera.jingjiu.R.layout.fragment_label);
      sKeys.put("layout/fragment_live_0", com.ixvera.jingjiu.R.layout.fragment_live);
      sKeys.put("layout/fragment_mail_0", com.ixvera.jingjiu.R.layout.fragment_mail);
      sKeys.put("layout/fragment_message_0", com.ixvera.jingjiu.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.ixvera.jingjiu.R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_0", com.ixvera.jingjiu.R.layout.fragment_order);
      sKeys.put("layout/fragment_picture_0", com.ixvera.jingjiu.R.layout.fragment_picture);
      sKeys.put("layout/fragment_question_0", com.ixvera.jingjiu.R.layout.fragment_question);
      sKeys.put("layout/fragment_raffle_0", com.ixvera.jingjiu.R.layout.fragment_raffle);
      sKeys.put("layout/fragment_search_content_0", com.ixvera.jingjiu.R.layout.fragment_search_content);
      sKeys.put("layout/fragment_search_goods_0", com.ixvera.jingjiu.R.layout.fragment_search_goods);
      sKeys.put("layout/fragment_search_shop_0", com.ixvera.jingjiu.R.layout.fragment_search_shop);
      sKeys.put("layout/fragment_search_user_0", com.ixvera.jingjiu.R.layout.fragment_search_user);
      sKeys.put("layout/fragment_shop_0", com.ixvera.jingjiu.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_home_0", com.ixvera.jingjiu.R.layout.fragment_shop_home);
      sKeys.put("layout/fragment_shop_item_0", com.ixvera.jingjiu.R.layout.fragment_shop_item);
      sKeys.put("layout/fragment_shop_order_0", com.ixvera.jingjiu.R.layout.fragment_shop_order);
      sKeys.put("layout/fragment_shop_order_item_0", com.ixvera.jingjiu.R.layout.fragment_shop_order_item);
      sKeys.put("layout/fragment_shop_service_0", com.ixvera.jingjiu.R.layout.fragment_shop_service);
      sKeys.put("layout/fragment_shop_service_item_0", com.ixvera.jingjiu.R.layout.fragment_shop_service_item);
      sKeys.put("layout/fragment_shopcar_0", com.ixvera.jingjiu.R.layout.fragment_shopcar);
      sKeys.put("layout/fragment_square_0", com.ixvera.jingjiu.R.layout.fragment_square);
      sKeys.put("layout/fragment_square_follow_0", com.ixvera.jingjiu.R.layout.fragment_square_follow);
      sKeys.put("layout/fragment_square_item_0", com.ixvera.jingjiu.R.layout.fragment_square_item);
      sKeys.put("layout/fragment_square_recommend_0", com.ixvera.jingjiu.R.layout.fragment_square_recommend);
      sKeys.put("layout/fragment_store_0", com.ixvera.jingjiu.R.layout.fragment_store);
      sKeys.put("layout/item_dynamic_img_0", com.ixvera.jingjiu.R.layout.item_dynamic_img);
      sKeys.put("layout/item_home_classify_0", com.ixvera.jingjiu.R.layout.item_home_classify);
      sKeys.put("layout/item_simple_pager_title_layout_0", com.ixvera.jingjiu.R.layout.item_simple_pager_title_layout);
      sKeys.put("layout/layout_no_data_0", com.ixvera.jingjiu.R.layout.layout_no_data);
      sKeys.put("layout/layout_tab_popupwindow_0", com.ixvera.jingjiu.R.layout.layout_tab_popupwindow);
      sKeys.put("layout/my_yanxue_item_0", com.ixvera.jingjiu.R.layout.my_yanxue_item);
      sKeys.put("layout/pop_address_0", com.ixvera.jingjiu.R.layout.pop_address);
      sKeys.put("layout/pop_chat_add_0", com.ixvera.jingjiu.R.layout.pop_chat_add);
      sKeys.put("layout/pop_deliver_0", com.ixvera.jingjiu.R.layout.pop_deliver);
      sKeys.put("layout/pop_deliver_success_0", com.ixvera.jingjiu.R.layout.pop_deliver_success);
      sKeys.put("layout/pop_freight_0", com.ixvera.jingjiu.R.layout.pop_freight);
      sKeys.put("layout/pop_gift_list_0", com.ixvera.jingjiu.R.layout.pop_gift_list);
      sKeys.put("layout/pop_goods_coupon_0", com.ixvera.jingjiu.R.layout.pop_goods_coupon);
      sKeys.put("layout/pop_goods_spec_0", com.ixvera.jingjiu.R.layout.pop_goods_spec);
      sKeys.put("layout/pop_homepage_add_0", com.ixvera.jingjiu.R.layout.pop_homepage_add);
      sKeys.put("layout/pop_invoice_rule_0", com.ixvera.jingjiu.R.layout.pop_invoice_rule);
      sKeys.put("layout/pop_recommend_0", com.ixvera.jingjiu.R.layout.pop_recommend);
      sKeys.put("layout/pop_select_image_0", com.ixvera.jingjiu.R.layout.pop_select_image);
      sKeys.put("layout/pop_share_0", com.ixvera.jingjiu.R.layout.pop_share);
      sKeys.put("layout/pop_spec_0", com.ixvera.jingjiu.R.layout.pop_spec);
      // The key uses the layout name pop_test_binding, not the class name
      // PopTestBindingBindingImpl. Only layout names appear in tags.
      sKeys.put("layout/pop_test_binding_0", com.ixvera.jingjiu.R.layout.pop_test_binding);
      sKeys.put("layout/popup_add_goods_0", com.ixvera.jingjiu.R.layout.popup_add_goods);
      sKeys.put("layout/popup_agree_order_0", com.ixvera.jingjiu.R.layout.popup_agree_order);
      sKeys.put("layout/popup_bargain_0", com.ixvera.jingjiu.R.layout.popup_bargain);
      sKeys.put("layout/popup_bug_goods_no_0", com.ixvera.jingjiu.R.layout.popup_bug_goods_no);
      sKeys.put("layout/popup_cancel_order_0", com.ixvera.jingjiu.R.layout.popup_cancel_order);
      sKeys.put("layout/popup_channel_0", com.ixvera.jingjiu.R.layout.popup_channel);
      sKeys.put("layout/popup_classify_0", com.ixvera.jingjiu.R.layout.popup_classify);
      sKeys.put("layout/popup_comment_0", com.ixvera.jingjiu.R.layout.popup_comment);
      sKeys.put("layout/popup_coupon_0", com.ixvera.jingjiu.R.layout.popup_coupon);
      sKeys.put("layout/popup_deduct_0", com.ixvera.jingjiu.R.layout.popup_deduct);
      sKeys.put("layout/popup_delete_0", com.ixvera.jingjiu.R.layout.popup_delete);
      sKeys.put("layout/popup_dissolution_0", com.ixvera.jingjiu.R.layout.popup_dissolution);
      sKeys.put("layout/popup_draw_0", com.ixvera.jingjiu.R.layout.popup_draw);
      sKeys.put("layout/popup_edit_0", com.ixvera.jingjiu.R.layout.popup_edit);
      sKeys.put("layout/popup_envelope_0", com.ixvera.jingjiu.R.layout.popup_envelope);
      sKeys.put("layout/popup_exchange_0", com.ixvera.jingjiu.R.layout.popup_exchange);
      sKeys.put("layout/popup_integralt_0", com.ixvera.jingjiu.R.layout.popup_integralt);
      sKeys.put("layout/popup_invoice_0", com.ixvera.jingjiu.R.layout.popup_invoice);
      sKeys.put("layout/popup_live_goods_0", com.ixvera.jingjiu.R.layout.popup_live_goods);
      sKeys.put("layout/popup_luck_result_0", com.ixvera.jingjiu.R.layout.popup_luck_result);
      sKeys.put("layout/popup_luck_rule_0", com.ixvera.jingjiu.R.layout.popup_luck_rule);
      sKeys.put("layout/popup_participate_0", com.ixvera.jingjiu.R.layout.popup_participate);
      // Unlike INTERNAL_LAYOUT_ID_LOOKUP, this table holds no internal ids, so the named constants
      // play no part here. Only the tag string and the R.layout id need to match.
      sKeys.put("layout/popup_pay_0", com.ixvera.jingjiu.R.layout.popup_pay);
      sKeys.put("layout/popup_pay_hint_0", com.ixvera.jingjiu.R.layout.popup_pay_hint);
      sKeys.put("layout/popup_recharge_0", com.ixvera.jingjiu.R.layout.popup_recharge);
      sKeys.put("layout/popup_recharge_balance_0", com.ixvera.jingjiu.R.layout.popup_recharge_balance);
      sKeys.put("layout/popup_red_envelope_0", com.ixvera.jingjiu.R.layout.popup_red_envelope);
      sKeys.put("layout/popup_refuse_0", com.ixvera.jingjiu.R.layout.popup_refuse);
      sKeys.put("layout/popup_reply_0", com.ixvera.jingjiu.R.layout.popup_reply);
      sKeys.put("layout/popup_revoke_0", com.ixvera.jingjiu.R.layout.popup_revoke);
      sKeys.put("layout/popup_rule_0", com.ixvera.jingjiu.R.layout.popup_rule);
      sKeys.put("layout/popup_scrabble_0", com.ixvera.jingjiu.R.layout.popup_scrabble);
      sKeys.put("layout/popup_share_photo_0", com.ixvera.jingjiu.R.layout.popup_share_photo);
      sKeys.put("layout/popup_sign_in_0", com.ixvera.jingjiu.R.layout.popup_sign_in);
      sKeys.put("layout/popup_success_0", com.ixvera.jingjiu.R.layout.popup_success);
      sKeys.put("layout/popup_taboo_0", com.ixvera.jingjiu.R.layout.popup_taboo);
      sKeys.put("layout/popup_talk_0", com.ixvera.jingjiu.R.layout.popup_talk);
      sKeys.put("layout/popup_teenagers_0", com.ixvera.jingjiu.R.layout.popup_teenagers);
      sKeys.put("layout/popup_tips_0", com.ixvera.jingjiu.R.layout.popup_tips);
      sKeys.put("layout/popup_web_rule_0", com.ixvera.jingjiu.R.layout.popup_web_rule);
      sKeys.put("layout/popup_winning_0", com.ixvera.jingjiu.R.layout.popup_winning);
      sKeys.put("layout/popup_withdraw_0", com.ixvera.jingjiu.R.layout.popup_withdraw);
      sKeys.put("layout/view_day_count_down_0", com.ixvera.jingjiu.R.layout.view_day_count_down);
      sKeys.put("layout/view_shopping_cart_delete_0", com.ixvera.jingjiu.R.layout.view_shopping_cart_delete);
      // Worked example: "layout/view_shopping_cart_null_0" gives R.layout.view_shopping_cart_null,
      // which INTERNAL_LAYOUT_ID_LOOKUP turns into 301. (301 - 1) / 50 = 6 then selects
      // internalGetViewDataBinding6.
      sKeys.put("layout/view_shopping_cart_null_0", com.ixvera.jingjiu.R.layout.view_shopping_cart_null);
      sKeys.put("layout/view_shopping_cart_settlement_0", com.ixvera.jingjiu.R.layout.view_shopping_cart_settlement);
      sKeys.put("layout/view_time_count_down_0", com.ixvera.jingjiu.R.layout.view_time_count_down);
      sKeys.put("layout/view_time_count_down_group_0", com.ixvera.jingjiu.R.layout.view_time_count_down_group);
      sKeys.put("layout/view_time_count_down_haggle_0", com.ixvera.jingjiu.R.layout.view_time_count_down_haggle);
      // The order of puts does not matter to a HashMap, so the final entry below could sit
      // anywhere in this block with the same result.
      sKeys.put("layout/view_time_count_down_pay_0", com.ixvera.jingjiu.R.layout.view_time_count_down_pay);
      // This is the 307th and last entry, the count the HashMap capacity above was sized for. Keep
      // that capacity in step with the entry count so the map is never rehashed during class init.
      sKeys.put("layout/activity_life_shop_detail_0", com.ixvera.jingjiu.R.layout.activity_life_shop_detail);
    }
  }

  /**
   * Holds the variable-id-to-name table that convertBrIdToString reads. As a separate nested
   * class, it is initialised on first access to sKeys, not when DataBinderMapperImpl itself is
   * initialised.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 equals the four put calls below, so the SparseArray never grows during
     * initialisation. SparseArray keeps the keys sorted and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The ids run from 0 to 3 with no gaps. convertBrIdToString(4), or a negative id, finds no
      // key and returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      // Names are returned exactly as stored, including the letter case of "itemClick". A caller
      // comparing names must use the same case.
      sKeys.put(2, "itemClick");
      sKeys.put(3, "view");
    }
  }
}
