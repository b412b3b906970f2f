package com.ixvera.jingjiu;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper. Declares the internal layout id constants for the popup and view layouts,
 * and a static lookup table that maps layout resource ids to internal layout ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids for the popup_* layouts from popup_pay onward and for all view_* layouts. They
   * continue the literal numbering of the static block, which ends at 278, and each must equal its
   * position there: popup_pay is the 279th entry.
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

  private static final int LAYOUT_POPUPWITHDRAW = 298;

  /**
   * The view_* ids follow straight after popup_withdraw at 298, so view_day_count_down gets 299.
   */
  private static final int LAYOUT_VIEWDAYCOUNTDOWN = 299;

  private static final int LAYOUT_VIEWSHOPPINGCARTDELETE = 300;

  private static final int LAYOUT_VIEWSHOPPINGCARTNULL = 301;

  private static final int LAYOUT_VIEWSHOPPINGCARTSETTLEMENT = 302;

  private static final int LAYOUT_VIEWTIMECOUNTDOWN = 303;

  private static final int LAYOUT_VIEWTIMECOUNTDOWNGROUP = 304;

  private static final int LAYOUT_VIEWTIMECOUNTDOWNHAGGLE = 305;

  /**
   * Highest internal id. It equals the number of entries in the table and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VIEWTIMECOUNTDOWNPAY = 306;

  /**
   * Capacity 306 equals the number of put calls below, one for each internal id from 1 through
   * 306. The backing arrays are therefore sized for the whole table up front and never grow while
   * the static block runs. A new layout needs this number raised along with its new id, or the
   * table grows on the last insert. The table is static and is filled once during class
   * initialization, so every instance shares one table and never sees it partly filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(306);

  static {
    // Keys are R.layout resource ids and values are internal ids. Internal ids start at 1.
    // SparseIntArray.get returns 0 for an absent key, so a lookup result of 0 can only mean the
    // layout is not in this table. SparseIntArray.put replaces the value of an existing key, so a
    // layout listed twice would keep only its later id without any error; each layout appears
    // exactly once here. The entries follow the alphabetical order of the layout names, and the
    // internal ids form a gapless run in that same order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitty_luck, 1);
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
    // 278 is the last id written as a literal. The named constants continue the run at 279 with no
    // gap. Inserting a layout before this point while keeping the alphabetical order means
    // renumbering every later entry, the constants above included.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_participate, 278);
    // Each constant is stored against exactly one layout. Reusing a constant for a second layout
    // would give both layouts the same internal id and break the one-id-per-layout numbering.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_day_count_down, LAYOUT_VIEWDAYCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_cart_delete, LAYOUT_VIEWSHOPPINGCARTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_cart_null, LAYOUT_VIEWSHOPPINGCARTNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_cart_settlement, LAYOUT_VIEWSHOPPINGCARTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down, LAYOUT_VIEWTIMECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down_group, LAYOUT_VIEWTIMECOUNTDOWNGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down_haggle, LAYOUT_VIEWTIMECOUNTDOWNHAGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_count_down_pay, LAYOUT_VIEWTIMECOUNTDOWNPAY);
  }
}
