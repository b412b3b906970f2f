package com.ixvera.jingjiu;

import androidx.databinding.DataBinderMapper;

/**
 * Binder mapper that gives each generated layout its own id constant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values run 1 to 278 with no gaps or repeats, one per layout, assigned in the sorted order of
   * the names. Nothing is given 0, so a lookup that falls back to int's default 0 can never match
   * a layout here.
   */
  private static final int LAYOUT_ACTIVITTYLUCK = 1;

  /**
   * This is a separate layout from LAYOUT_ACTIVITYMAPSELECTADDRESS (91). Each name keeps its own
   * value, so the two must not be merged or given the same number.
   */
  private static final int LAYOUT_ACTIVITTYMAPSELECTADDRESS1 = 2;

  private static final int LAYOUT_ACTIVITTYMYYANXUEDETAIL = 3;

  /**
   * The LAYOUT_ACTIVITTY names sort ahead of all the LAYOUT_ACTIVITY names, which is why they hold
   * 1 to 3 and this run starts at 4.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 4;

  private static final int LAYOUT_ACTIVITYACCUSATION = 5;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 6;

  private static final int LAYOUT_ACTIVITYADDFRIENDS = 7;

  private static final int LAYOUT_ACTIVITYADDFRIENDSREMARK = 8;

  private static final int LAYOUT_ACTIVITYADDINVOICE = 9;

  private static final int LAYOUT_ACTIVITYADDLABEL = 10;

  /**
   * LAYOUT_ACTIVITYADDDRESS and LAYOUT_ACTIVITYADDADDRESS (6) are two different constants with
   * different values. The sort puts ADDD after ADDL, so it lands at 11.
   */
  private static final int LAYOUT_ACTIVITYADDDRESS = 11;

  private static final int LAYOUT_ACTIVITYADVANCE = 12;

  private static final int LAYOUT_ACTIVITYADVANCEORDERDETAIL = 13;

  private static final int LAYOUT_ACTIVITYAFTERSALESERVICEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYAFTERSALESERVICEDETAILLIFE = 15;

  private static final int LAYOUT_ACTIVITYAGENCYAGREEMENT = 16;

  private static final int LAYOUT_ACTIVITYAGENTGOODSDETAIL = 17;

  /**
   * For example, a new name that sorts between LAYOUT_ACTIVITYAI (18) and
   * LAYOUT_ACTIVITYALLCOMMENT (19) would take 19. Every later constant would then move up by one,
   * ending at 279 instead of 278.
   */
  private static final int LAYOUT_ACTIVITYAI = 18;

  private static final int LAYOUT_ACTIVITYALLCOMMENT = 19;

  private static final int LAYOUT_ACTIVITYANCHOR = 20;

  private static final int LAYOUT_ACTIVITYANCHORAUTHENTICATION = 21;

  private static final int LAYOUT_ACTIVITYAPPLYREFUND = 22;

  private static final int LAYOUT_ACTIVITYASKBUSINESS = 23;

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

  private static final int LAYOUT_ACTIVITYEXAMINE = 44;

  private static final int LAYOUT_ACTIVITYEXAMINEENTERPRISE = 45;

  private static final int LAYOUT_ACTIVITYEXAMINERESULT = 46;

  private static final int LAYOUT_ACTIVITYEXAMINESUCCESS = 47;

  private static final int LAYOUT_ACTIVITYEXAMINEWAITING = 48;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 49;

  private static final int LAYOUT_ACTIVITYFANS = 50;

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

  private static final int LAYOUT_ACTIVITYINVOICEMANAGEMENT = 83;

  private static final int LAYOUT_ACTIVITYLIVE = 84;

  private static final int LAYOUT_ACTIVITYLIVEGOODS = 85;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAIL = 86;

  private static final int LAYOUT_ACTIVITYMAIL = 87;

  private static final int LAYOUT_ACTIVITYMAIN = 88;

  private static final int LAYOUT_ACTIVITYMANAGEGROUP = 89;

  private static final int LAYOUT_ACTIVITYMANAGEMEMBERS = 90;

  private static final int LAYOUT_ACTIVITYMAPSELECTADDRESS = 91;

  private static final int LAYOUT_ACTIVITYMEMBERSHIP = 92;

  private static final int LAYOUT_ACTIVITYMESSAGE = 93;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 94;

  /**
   * LAYOUT_ACTIVITYMODIFTYPSD and LAYOUT_ACTIVITYMODIFYPSDTYPE (98) are both kept as distinct
   * entries with their own values.
   */
  private static final int LAYOUT_ACTIVITYMODIFTYPSD = 95;

  private static final int LAYOUT_ACTIVITYMODIFYPAY = 96;

  private static final int LAYOUT_ACTIVITYMODIFYPAYTYPE = 97;

  private static final int LAYOUT_ACTIVITYMODIFYPSDTYPE = 98;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 99;

  private static final int LAYOUT_ACTIVITYMYHAGGLE = 100;

  private static final int LAYOUT_ACTIVITYMYORDER = 101;

  private static final int LAYOUT_ACTIVITYMYPOINTSORDER = 102;

  private static final int LAYOUT_ACTIVITYMYQUESTION = 103;

  private static final int LAYOUT_ACTIVITYNEWAPPLYFRIENDS = 104;

  private static final int LAYOUT_ACTIVITYNEWFANS = 105;

  private static final int LAYOUT_ACTIVITYNEWLYFOLLOW = 106;

  private static final int LAYOUT_ACTIVITYNOTICESETTING = 107;

  private static final int LAYOUT_ACTIVITYONLINEUSER = 108;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 109;

  private static final int LAYOUT_ACTIVITYORDEREVALUATE = 110;

  private static final int LAYOUT_ACTIVITYOWNED = 111;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 112;

  private static final int LAYOUT_ACTIVITYPAYSUCCESSYANXUE = 113;

  private static final int LAYOUT_ACTIVITYPAYMONEY = 114;

  private static final int LAYOUT_ACTIVITYPERSONDATA = 115;

  private static final int LAYOUT_ACTIVITYPOINTSGOODSDETAIL = 116;

  private static final int LAYOUT_ACTIVITYPOINTSMALL = 117;

  private static final int LAYOUT_ACTIVITYPOINTSORDERDETAIL = 118;

  private static final int LAYOUT_ACTIVITYPRELIVE = 119;

  private static final int LAYOUT_ACTIVITYPRESALE = 120;

  private static final int LAYOUT_ACTIVITYPRESALEGOODSDETAIL = 121;

  private static final int LAYOUT_ACTIVITYPURVIEW = 122;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 123;

  private static final int LAYOUT_ACTIVITYQUESTION = 124;

  private static final int LAYOUT_ACTIVITYQUESTIONANSWERS = 125;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 126;

  private static final int LAYOUT_ACTIVITYRAFFLE = 127;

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

  private static final int LAYOUT_ACTIVITYSELECTHAGGLEGOODS = 141;

  private static final int LAYOUT_ACTIVITYSELECTIMG = 142;

  private static final int LAYOUT_ACTIVITYSELECTLABEL = 143;

  private static final int LAYOUT_ACTIVITYSELECTUSER = 144;

  private static final int LAYOUT_ACTIVITYSELFHAGGLERESULT = 145;

  private static final int LAYOUT_ACTIVITYSENDDYNAMIC = 146;

  private static final int LAYOUT_ACTIVITYSETPHONE = 147;

  private static final int LAYOUT_ACTIVITYSETPSD = 148;

  private static final int LAYOUT_ACTIVITYSETTING = 149;

  private static final int LAYOUT_ACTIVITYSETTLE = 150;

  private static final int LAYOUT_ACTIVITYSETTLEMENT = 151;

  private static final int LAYOUT_ACTIVITYSHOP = 152;

  private static final int LAYOUT_ACTIVITYSHOPBALANCE = 153;

  private static final int LAYOUT_ACTIVITYSHOPORDER = 154;

  private static final int LAYOUT_ACTIVITYSHOPORDERDETAIL = 155;

  private static final int LAYOUT_ACTIVITYSHOPSERVICEDETAIL = 156;

  private static final int LAYOUT_ACTIVITYSHOPSETTLEMENT = 157;

  private static final int LAYOUT_ACTIVITYSHOPWITHDRAW = 158;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 159;

  private static final int LAYOUT_ACTIVITYSIGNIN = 160;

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

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORDS = 190;

  private static final int LAYOUT_ACTIVITYWRITEEVALUATE = 191;

  private static final int LAYOUT_ACTIVITYWRITERETURNINFO = 192;

  private static final int LAYOUT_ACTIVITYZZXX = 193;

  /**
   * The activity names end at 193. The adapter, dialog, fragment, item, layout and pop groups
   * follow in the same sorted order, so each group's first value is one past the previous group's
   * last.
   */
  private static final int LAYOUT_ADAPTERBANNERIMAGE = 194;

  private static final int LAYOUT_ADAPTERBANNERVIDEOIMAGE = 195;

  private static final int LAYOUT_DIALOGBINDINGTEST = 196;

  private static final int LAYOUT_DIALOGVOICE = 197;

  /**
   * The fragment constants fill 198 to 235, which is 38 layouts.
   */
  private static final int LAYOUT_FRAGMENTADVANCE = 198;

  private static final int LAYOUT_FRAGMENTANCHOR = 199;

  private static final int LAYOUT_FRAGMENTBASETEST = 200;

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

  private static final int LAYOUT_FRAGMENTSHOPCAR = 230;

  private static final int LAYOUT_FRAGMENTSQUARE = 231;

  private static final int LAYOUT_FRAGMENTSQUAREFOLLOW = 232;

  private static final int LAYOUT_FRAGMENTSQUAREITEM = 233;

  private static final int LAYOUT_FRAGMENTSQUARERECOMMEND = 234;

  private static final int LAYOUT_FRAGMENTSTORE = 235;

  /**
   * Only three item layouts exist, at 236 to 238. Since the values are consecutive, the two layout
   * entries that follow start at 239.
   */
  private static final int LAYOUT_ITEMDYNAMICIMG = 236;

  private static final int LAYOUT_ITEMHOMECLASSIFY = 237;

  private static final int LAYOUT_ITEMSIMPLEPAGERTITLELAYOUT = 238;

  private static final int LAYOUT_LAYOUTNODATA = 239;

  private static final int LAYOUT_LAYOUTTABPOPUPWINDOW = 240;

  /**
   * LAYOUT_MYYANXUEITEM sits between the layout and pop groups only because of its name's sort
   * position. The number carries no meaning beyond that.
   */
  private static final int LAYOUT_MYYANXUEITEM = 241;

  /**
   * The LAYOUT_POP names fill 242 to 256 and are followed directly by the LAYOUT_POPUP names.
   * POPTESTBINDING sorts before POPUPADDGOODS because "t" comes before "u".
   */
  private static final int LAYOUT_POPADDRESS = 242;

  private static final int LAYOUT_POPCHATADD = 243;

  private static final int LAYOUT_POPDELIVER = 244;

  private static final int LAYOUT_POPDELIVERSUCCESS = 245;

  private static final int LAYOUT_POPFREIGHT = 246;

  private static final int LAYOUT_POPGIFTLIST = 247;

  private static final int LAYOUT_POPGOODSCOUPON = 248;

  private static final int LAYOUT_POPGOODSSPEC = 249;

  private static final int LAYOUT_POPHOMEPAGEADD = 250;

  private static final int LAYOUT_POPINVOICERULE = 251;

  private static final int LAYOUT_POPRECOMMEND = 252;

  private static final int LAYOUT_POPSELECTIMAGE = 253;

  private static final int LAYOUT_POPSHARE = 254;

  /**
   * 255 and up go past the range of a single byte. Any table or switch that holds these values has
   * to use int-sized keys.
   */
  private static final int LAYOUT_POPSPEC = 255;

  private static final int LAYOUT_POPTESTBINDING = 256;

  /**
   * The popup group runs from 257 to 278.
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

  /**
   * This is the highest value, and it equals the number of constants (278), since numbering starts
   * at 1 with no gaps. Adding or removing a layout changes this total and shifts every value that
   * sorts after it. These constants are private, so only this class is affected by the
   * renumbering.
   */
  private static final int LAYOUT_POPUPPARTICIPATE = 278;

}
