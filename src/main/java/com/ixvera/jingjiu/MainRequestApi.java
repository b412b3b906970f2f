package com.ixvera.jingjiu;

import com.ixvera.demo_base.app.BaseRequestApi;

/**
 * 页面接口
 */
public class MainRequestApi extends BaseRequestApi {
    //获取版本更新
    public static final String GET_VERSION = "/api/v2/app/version/queryLastVersion";

    /**
     * 设置密码
     */
    public static final String SET_PSD = "/set-password";

    /**
     * 修改密码
     */
    public static final String MODIFY_PSD = "/update-password";

    /**
     * 重置密码
     */
    public static final String RESET_PSD = "/reset-password";

    /**
     * 更换手机号和绑定手机号
     */
    public static final String RESET_PHONE = "/mobile-change-bind";

    /**
     * 校验验证码
     */
    public static final String CHECK_SEND = "/valid-code";

    /**
     * 校验支付密码
     */
    public static final String CHECK_PAY_PSD = "/api/v2/user/account/checkPayPassword";

    /**
     * 首页推荐商品列表
     */
    public static final String HOME_RECOMMEND_GOODS_LIST = "/api/v2/goods/goods/list";

    /**
     * 店铺入驻申请 -- v2 接口
     */
    public static final String URL_COMPANY_SETTLE = "/api/v2/shop/shop/apply/add";

    /**
     * 个人入驻申请 -- v2 接口
     */
    public static final String URL_PERSON_SETTLE = "/api/v2/shop/shop/apply/add";


    /**
     * 缴纳保证金 --v2接口
     */
    public static final String URL_TRANSFER = "/api/v2/shop/shop/apply/payBzj";

    /**========================================================================================================*/

    /**
     * 修改是否免打扰
     */
    public static final String URL_PUSH_STATE = "/api/v2/user/updatePushStatus";


    /**
     * 我的 账户信息 v2
     */
    public static final String URL_MINE_USERINFO = "/api/v2/user/getUserInfo";

    /**
     * 签到 v2
     */
    public static final String URL_SIGN_IN = "/api/v2/userSignLog/add";

    /**
     * 点击热搜记次数
     */
    public static final String URL_CLICK_HOT = "/api/v1/hotSearch/clickHotSearch";

    /**
     * 保存用户信息
     */
    public static final String SAVE_USER = "/api/v2/user/edit";

    /**
     * 根据编码查询字典列表
     */
    public static final String URL_RULE_TYPE = "/api/v2/dict/queryListByCode";

    /**
     * 我的钱包
     */
    public static final String URL_MY_WALLET = "/api/v2/user/account/myAsset";

    /**
     * 可充值余额 --V2接口
     */
    public static final String URL_RECHARGEABLE = "/api/v2/user/account/rechargeMoney";

    /**
     * 绑定账户列表
     */
    public static final String URL_BANK_LIST = "/api/v1/bank/list";

    /**
     * 绑定账户添加
     */
    public static final String URL_BANK_ADD = "/api/v1/bank/add";

    /**
     * 绑定账户删除
     */
    public static final String URL_BANK_DELETE = "/api/v1/bank/deleteBatch";

    /**
     * 提现规则
     */
    public static final String URL_WITHDRAW_DATA = "/api/v2/withdraw/withdrawData";

    /**
     * 提现申请
     */
    public static final String URL_WITHDRAW = "/api/v2/withdraw/withdrawApply";

    /**
     * 提现列表  v2
     */
    public static final String URL_WITHDRAW_LIST = "/api/v2/withdraw/queryWithdraw";

    /**
     * 积分列表
     */
    public static final String URL_MY_INTEGRAL = "/api/v1/accountBill/queryAccountBill";

    /**
     * 冻结列表
     */
    public static final String URL_FREEZE_LIST = "/api/v1/accountBill/queryAccountBill";

    /**
     * 余额列表
     */
    public static final String URL_MY_BALANCE = "/api/v1/accountBill/queryAccountBill";

    /**
     * 升级
     */
    public static final String URL_LEVEL = "/api/v2/user/level/details";

    /**
     * 获取用户邀请码
     */
    public static final String URL_INVITATION = "/api/v1/user/getMyInviteCode";

    /**
     * 用户绑定信息 --V2
     */
    public static final String URL_GET_BIND = "/api/v2/user/account/isThird";

    /**
     * 提交兑换申请 -- V2
     */
    public static final String URL_EXCHANGE = "/api/v2/user/account/submitExchange";

    /**
     * 兑换预览 -- V2
     */
    public static final String URL_EXCHANGE_PREVIEW = "/api/v2/user/account/exchangePreview";

    /**
     * 设置支付密码
     */
    public static final String SET_PAY_PSD = "/api/v2/user/account/setPayPassword";

    /**
     * 重置支付密码
     */
    public static final String RESET_PAY_PSD = "/api/v2/user/account/resetPayPassword";

    /**
     * 发布动态
     */
    public static final String URL_PUBLISH_DYNAMIC = "/api/v1/video/videoUploadCallback";

    /**
     * 删除动态
     */
    public static final String URL_DELETE_DYNAMIC = "/api/v1/video/delete";

    /**
     * 上传文件到阿里云
     */
    public static final String URL_UPLOAD_FILE = "/api/v1/common/fileUploadAli";

    /**
     * 上传图片到阿里云
     */
    public static final String URL_UPLOAD_FILES = "/api/v1/common/uploadImageAli";

    /**
     * 获取大咖推荐
     */
    public static final String URL_SQUARE_RECOMMEND = "/api/v1/video/forumClassifyList";

    /**
     * 获取大咖推荐
     */
    public static final String URL_SQUARE_DATA = "/api/v1/video/forumClassifyList";

    /**
     * 获取大咖分类
     */
    public static final String URL_SQUARE_CLASSIFY = "/videorecommend/video-recommend-category/list";

    /**
     * 获取大咖推荐
     */
    public static final String URL_SQUARE_FOLLOW = "/api/v1/video/forumClassifyList";

    /**
     * 广场动态详情
     */
    public static final String URL_SQUARE_DETAIL = "/api/v1/video/queryVideoDetail";

    /**
     * 点赞
     */
    public static final String URL_DO_LIKE = "/api/v1/video/doLike";

    /**
     * 查询动态列表
     */
    public static final String URL_QUERY_VIDEO = "/api/v1/video/queryVideoList";

    /**
     * 查询用户动态和基础信息
     */
    public static final String URL_OTHER_USER = "/api/v1/video/queryIndexMessage";

    /**
     * 查询用户动态
     */
    public static final String URL_USER_DYNAMIC = "/api/v1/video/queryIndexVideoList";

    /**
     * 实名认证详情
     */
    public static final String URL_USER_ATTESTATION = "/api/v2/user/realNameAuthenticationDetails";

    /**
     * 提交实名认证
     */
    public static final String URL_ATTESTATION_SUBMIT = "/api/v2/user/realNameAuthentication";

    /**
     * 人脸认证
     */
    public static final String URL_FACE_AUTH = "/api/v1/user/userFaceAuth";

    /**
     * 我关注的话题
     */
    public static final String URL_MY_TOPIC = "/api/v2/video/topic/myFocusTopicList";

    /**
     * 用户关注的话题
     */
    public static final String URL_USER_FOLLOW_TOPIC = "/api/v2/video/topic/myFocusTopicList";

    /**
     * 话题列表
     */
    public static final String URL_TOPIC = "/api/v2/video/topic/page";

    /**
     * 话题详情
     */
    public static final String URL_TOPIC_DETAIL = "/api/v2/video/topic/queryTopicMainById";

    /**
     * 发送评论
     */
    public static final String URL_SEND_COMMEND = "/api/v1/video/discuss/doDiscuss";

    /**
     * 广场详情评论
     */
    public static final String URL_DYNAMIC_COMMENT = "/api/v1/video/discuss/queryVideoDiscuss";

    /**
     * 全部评论
     */
    public static final String URL_ALL_COMMENT = "/api/v1/video/discuss/queryVideoDiscussById";

    /**
     * 我的评论
     */
    public static final String URL_MY_DISCUSS = "/api/v1/video/discuss/queryUserDiscuss";

    /**
     * 删除评论
     */
    public static final String URL_DELETE_COMMENT = "/api/v1/video/discuss/deleteDiscuss";

    /**
     * 商城首页顶部banner
     */
    public static final String HOME_BANNER = "/api/v2/banner/list/homeTwo";

    /**
     * 商城首页顶部banner
     */
    public static final String MALL_HOME_BANNER = "/api/v2/banner/list/home";

    /**
     * banner列表
     */
    public static final String BANNER_LIST = "/api/v2/banner/list";

    /**
     * 首页推荐分类
     */
    public static final String HOME_TOP_CLASSIFY = "/api/v2/goods/category/home";

    /**
     * 首页接口
     */
    public static final String HOME_RECOMMEND = "/api/v2/goods/goods/list";

    /**
     * 首页分类接口
     */
    public static final String HOME_TYPE_CLASSIFY = "/api/v2/goods/category/list";

    /**
     * 热销品牌
     */
    public static final String URL_BRANDS = "/api/v2/goods/brand/list";

    /**
     * 评价列表
     */
    public static final String URL_EVALUATE = "/api/v2/goods/evaluate/list";

    /**
     * 评价回复
     */
    public static final String URL_EVALUATE_REPLY = "/api/v2/order/sell/evaluateReply";

    /**
     * 评价回复列表
     */
    public static final String URL_EVALUATE_REPLY_LIST = "/api/v2/goods/evaluate/replyList";

    /**
     * 热淘爆款列表
     */
    public static final String URL_HOT_GOODS = "/api/v2/goods/goods/hot";

    /**
     * 为你推荐列表
     */
    public static final String URL_RECOMMEND = "/api/v2/goods/goods/goodsRecommendList";

    /**
     * 商品详情
     */
    public static final String GOODS_DETAIL = "/api/v2/goods/goods/detail";

    /**
     * 热门搜索
     */
    public static final String URL_HOT_SEARCH = "/api/v2/goods/goods/search/found";

    /**
     * 购物车列表
     */
    public static final String ORDER_CAR_LIST = "/api/v2/cart/cart/list";

    /**
     * 获取用户默认收获地址 --V2 接口
     */
    public static final String URL_DEFAULT_ADDRESS = "/api/v2/user/address/default";

    /**
     * 获取用户默认收获地址 --V1 接口
     */
    public static final String URL_ADDRESS_DEFAULT = "/api/v1/address/queryDefaultAddress";

    /**
     * 提交评价 --V2
     */
    public static final String URL_EVALUATE_SHOP = "/api/v2/order/sell/evaluate";

    /**
     * 售后详情
     */
    public static final String URL_SERVICE_ORDER = "/api/v2/order/refund/detail";

    /**
     * 售后分页列表
     */
    public static final String URL_DELIVERY_LIST = "/api/v2/order/refund/page";

    /**
     * 售后预览
     */
    public static final String URL_RETURN_PREVIEW = "/api/v2/order/refund/preview";

    /**
     * 申请售后
     */
    public static final String URL_APPLY_REFUND = "/api/v2/order/refund/apply";

    /**
     * 编辑售后申请
     */
    public static final String URL_APPLY_REFUND_EDIT = "/api/v2/order/refund/edit";

    /**
     * 申请退货
     */
    public static final String URL_APPLY_REFUND_LIFE = "/api/v2/order/refund/applyOffline";

    /**
     * 订单列表
     */
    public static final String URL_ORDER_LIST = "/api/v2/order/sell/list";

    /**
     * 购买记录
     */
    public static final String URL_BUY_HISTORY = "/api/v1/order/orderHistoryList";

    /**
     * 店铺搜索
     */
    public static final String URL_SEARCH_STORE = "/api/v2/shop/shop/page";

    /**
     * 店铺列表
     */
    public static final String SHOP_PAGE = "/api/v2/shop/shop/page";

    /**
     * 店铺信息
     */
    public static final String URL_STORE = "/api/v2/shop/shop/detail";

    /**
     * 不同组别的内容
     */
    public static final String URL_RULE_BY_GROUP = "/api/v2/config/byGroup";

    /**
     * 统一放大多个分组的key，value
     */
    public static final String URL_RULE_GROUP = "/api/v1/instruction/queryRuleGroup";

    /**
     * 根据key获取配置
     */
    public static final String URL_RULE_NAME = "/api/v2/config/key";

    /**
     * 售后订单列表
     */
    public static final String URL_RETURN_ORDER_LIST = "/api/v2/order/refund/list";

    /**
     * 开通商铺 -分享文案
     */
    public static final String URL_GET_SHARE = "/api/v2/config/queryShareUrl";

    /**
     * 评价点赞
     */
    public static final String URL_EVALUATE_LIKE = "/api/v2/goods/like/addOrCancel";

    /**
     * 店铺关注 -- v2 接口
     */
    public static final String URL_STORE_FOCUS = "/api/v2/user/collection/addOrCancel";

    /**
     * 店铺关注取消 --v2接口
     */
    public static final String URL_STORE_FOLLOW = "/api/v2/user/collection/addOrCancel";


    /**
     * 撤回售后
     */
    public static final String URL_REVOKE = "/api/v2/order/refund/back";

    /**
     * 删除售后记录
     */
    public static final String URL_DELETE_ORDER_RETURN = "/api/v2/order/refund/delete";

    /**
     * 商家确认退款
     */
    public static final String URL_SHOP_AUDITING = "/api/v1/shop/shopConfirmRefund";

    /**
     * 售后列表
     */
    public static final String URL_SHOP_SERVICE = "/api/v1/shop/queryShopRefundOrder";

    /**
     * 金币充值接口
     */
    public static final String URL_RECHARGE_GOLD = "/api/v2/user/account/rechargeGold";

    /**
     * 金币充值价格列表
     */
    public static final String URL_RECHARGE_GOLD_PRICE_LIST = "/api/v2/user/account/rechargeGoldPriceList";

    /**
     * 售后详情
     */
    public static final String URL_SHOP_SERVICE_DETAIL = "/api/v1/shop/queryShopRefundOrderDetailById";

    /**
     * 直播间管理员列表
     */
    public static final String URL_USER_ADMIN_LIST = "/api/v2/live/getLiveManagerList";

    /**
     * 商品分享图片
     */
    public static final String URL_GET_SHARE_URL = "/api/v2/goods/goods/share/picture";

    /**
     * 售后详情 --V2 接口
     */
    public static final String URL_SERVICE_ORDER_LIFE = "/api/v2/order/refund/detailOffline";

    /**
     * 物流信息
     */
    public static final String URL_LOGISTICS = "/api/v2/order/sell/logistics";

    /**
     * 填写退货物流单号
     */
    public static final String URL_WRITE_EXPRESS = "/api/v2/order/refund/submitExpress";

    /**
     * 删除订单
     */
    public static final String URL_DELETE_ORDER = "/api/v2/order/sell/delete";

    /**
     * 商铺余额统计
     */
    public static final String URL_SHOP_BALANCE = "/api/v1/shop/queryShopBalanceStat";

    /**
     * 商铺列表
     */
    public static final String URL_SHOP_ADDRESS = "/api/v1/shop/list";

    /**
     * 商铺提现申请
     */
    public static final String URL_SHOP_WITHDRAW = "/api/v1/withdraw/shopWithdrawApply";

    /**
     * 商铺提现申请信息
     */
    public static final String URL_SHOP_WITHDRAW_DATA = "/api/v1/withdraw/queryShopWithdrawInfo";

    /**
     * 商铺提现统计
     */
    public static final String URL_SHOP_WITHDRAWAL = "/api/v1/shop/queryShopWithdrawStat";

    /**
     * 商铺冻结资产统计
     */
    public static final String URL_SHOP_SETTLED = "/api/v1/shop/queryShopFreezeStat";

    /**
     * 商铺冻结资产详情
     */
    public static final String URL_SHOP_SETTLED_LIST = "/api/v1/shop/queryShopFreezeOrderList";

    /**
     * 商铺基本信息统计
     */
    public static final String URL_SHOP_INCOME_BASIC = "/api/v1/shop/queryShopFinanceStat";

    /**
     * 商铺邀请人信息
     */
    public static final String URL_SHOP_INFO = "/api/v1/shop/queryShopInviteInfoByShopId";

    /**
     * 商铺邀请销售额
     */
    public static final String URL_SHOP_SALE = "/api/v1/shop/queryShopInviteSaleByShopId";

    /**
     * 商铺邀请列表
     */
    public static final String URL_INVITE_SHOP_LIST = "/api/v1/shop/queryShopInviteList";

    /**
     * 商铺收益记录列表
     */
    public static final String URL_SHOP_INCOME_LIST = "/api/v1/shop/getShopAccountBillList";

    /**
     * 商铺订单量统计
     */
    public static final String URL_CHART_ORDER = "/api/v1/shop/queryShopOrderNumLine";

    /**
     * 商铺销售额统计
     */
    public static final String URL_CHART_SALE = "/api/v1/shop/queryShopOrderMoneyLine";

    /**
     * 商铺商品销量统计
     */
    public static final String URL_CHART_GOODS = "/api/v1/shop/queryShopOrderGoodsNumLine";

    /**
     * 商铺结算订单列表
     */
    public static final String URL_SHOP_SETTLE_LIST = "/api/v1/shop/queryShopSettleOrderList";

    /**
     * 商铺提现记录
     */
    public static final String URL_SHOP_WITHDRAWAL_LIST = "/api/v1/shop/queryWithdraw";

    /**
     * 查询商户货款统计
     */
    public static final String URL_SHOP_SETTLE = "/api/v1/shop/queryShopSettleStat";

    /**
     * 用户积分转换消费金
     */
    public static final String URL_SCORE_TO_SUBSIDY = "/api/v1/userPoints/scoreToSubsidy";

    /**
     * 商铺统计订单
     */
    public static final String URL_SHOP_ORDER = "/api/v1/shop/queryShopOrderList";

    /**
     * 电子发票列表
     */
    public static final String URL_INVOICE_RECORD = "/api/v2/invoice/apply/page";

    /**
     * 电子发票详情
     */
    public static final String URL_INVOICE_DETAIL = "/api/v2/invoice/apply/detail";

    /**
     * 发票抬头列表
     */
    public static final String URL_INVOICE_LIST = "/api/v2/invoice/user/list";

    /**
     * 查询抬头默认
     */
    public static final String URL_INVOICE_DEFAULT = "/api/v2/invoice/user/default";

    /**
     * 删除抬头
     */
    public static final String URL_INVOICE_DELETE = "/api/v2/invoice/user/delete";

    /**
     * 新增发票抬头
     */
    public static final String URL_ADD_INVOICE = "/api/v2/invoice/user/add";

    /**
     * 编辑发票抬头
     */
    public static final String URL_EDIT_INVOICE = "/api/v2/invoice/user/edit";

    /**
     * 可开发票信息
     */
    public static final String URL_INVOICE_MONEY = "/api/v2/invoice/apply/userCount";

    /**
     * 申请发票
     */
    public static final String URL_APPLY_INVOICE = "/api/v2/invoice/apply/add";

    /**
     * 领取优惠券
     */
    public static final String URL_RECEIVE_COUPONS = "/api/v2/coupon/coupon/receive/addCouponsById";

    /**
     * 优惠券弹窗
     */
    public static final String URL_USER_COUPON = "/api/v2/coupon/coupon/type/popUp";

    /**
     * 获取直播列表
     */
    public static final String URL_LIVELIST = "/api/v2/live/liveList";

    /**
     * 查询所有分类
     */
    public static final String URL_LIVE_CLASSIFY = "/api/v2/live/classify";

    /**
     * 查询直播间信息
     */
    public static final String URL_LIVE_ROOM_DETAIL = "/api/v2/live/queryGroupLiveById";

    /**
     * 直播间成员列表
     */
    public static final String URL_ONLINE_USER = "/api/v2/live/getMembersList";

    /**
     * 禁言
     */
    public static final String URL_USER_ESTOPPEL = "/api/v2/live/noSpeak";

    /**
     * 用户进入直播间
     */
    public static final String URL_USER_ENTER = "/api/v2/live/enter";

    /**
     * 当前在线人数
     */
    public static final String URL_ROOM_NUMBER = "/api/v2/live/getLiveOnLineNum";

    /**
     * 限制名单列表
     */
    public static final String URL_LIVE_BLOCK_LIST = "/api/v2/live/getLiveBlockList";

    /**
     * 用户离开直播间
     */
    public static final String URL_USER_LEAVE = "/api/v2/live/leave";

    /**
     * 直播间点赞
     */
    public static final String URL_LIVE_LIKE = "/api/v2/live/like";

    /**
     * 礼物列表
     */
    public static final String URL_GIFT_IN_LIVE = "/api/v2/gift/queryGifts";

    /**
     * 赠送礼物
     */
    public static final String URL_SEND_GIFT = "/api/v2/gift/giveGift";

    /**
     * 直播间礼物统计
     */
    public static final String URL_GIFT_STATISTICS = "/api/v2/gift/liveGiftList";

    /**
     * 商品列表
     */
    public static final String URL_LIVE_GOODS = "/api/v2/live/liveGoodsList";

    /**
     * 封禁用户
     */
    public static final String URL_BLOCK_USER = "/api/v2/liveBlock/blockUser";

    /**
     * 禁止购买
     */
    public static final String URL_USER_NO_BUY = "/api/v2/live/noBuy";

    /**
     * 获取关注列表
     */
    public static final String URL_FOCUS_LIST = "/api/v2/user/focus/page";

    /**
     * 直播状态
     */
    public static final String URL_LIVE_STATE = "/api/v2/live/getLiveStatus";

    /**
     * 绑定第三方账号 -- V2
     */
    public static final String URL_BIND = "/api/v2/user/bindOpenIdNoCaptcha";

    /**
     * 绑定第三方账号 -- V1
     */
    public static final String URL_BIND_ACCOUNT = "/api/v1/user/bindOpenIdNoCaptcha";

    /**
     * 主播设置其他用户为管理员
     */
    public static final String URL_SET_ADMIN = "/api/v2/live/setManager";

    /**
     * 解除封禁用户
     */
    public static final String URL_DELETE_BLOCK = "/api/v2/liveBlock/removeBlockUser";

    /**
     * 封禁用户列表
     */
    public static final String URL_BLOCK_LIST = "/api/v2/liveBlock/queryBlockUser";

    /**
     * 添加商品到直播间列表
     */
    public static final String URL_LIVE_ADD_GOODS = "/api/v2/live/addGoodsToLiveRoom";

    /**
     * 删除直播间商品
     */
    public static final String URL_LIVE_DELETE_GOODS = "/api/v2/live/deleteLiveGoods";

    /**
     * 移除群成员
     */
    public static final String URL_REMOVE_FORM_ROOM = "/api/v2/live/deleteGroupUser";

    /**
     * 创建直播房间
     */
    public static final String URL_CREATE_LIVE = "/api/v2/live/createLive";

    /**
     * 开播
     */
    public static final String URL_START_LIVE = "/api/v2/live/startLive";


    /**
     * 结束直播
     */
    public static final String URL_FINISH_LIVE = "/api/v2/live/endLive";


    /**
     * 商品推荐取消和添加
     */
    public static final String RECOMMEND_ADD_OR_DEL = "/api/v2/live/recommendAddOrDel";

    /**
     * 通讯录
     */
    public static final String URL_MAIL_LIST = "/api/v2/chat/chatBook";

    /**
     * 新的朋友列表
     */
    public static final String URL_NEW_FRIEND_LIST = "/api/v2/chat/applyList";

    /**
     * 添加常用联系人
     */
    public static final String URL_ADD_EMAIL_USER = "/api/v2/chat/applyChat";

    /**
     * 新的朋友数量
     */
    public static final String URL_APPLY_FRIEND_COUNT = "/api/v2/chat/applyCount";

    /**
     * 查询群信息接口
     */
    public static final String URL_GROUP_INFO = "/api/v1/ImChatGroup/getGroupInfo";

    /**
     * 创建群
     */
    public static final String URL_CREATE_GROUP = "/api/v1/ImChatGroup/add";

    /**
     * 编辑群
     */
    public static final String URL_EDIT_GROUP = "/api/v1/ImChatGroup/addUpgradation";


    /**
     * 好友关系
     */
    public static final String URL_GROUP_USER = "/api/v2/chat/relationship";

    /**
     * 搜索
     */
    public static final String URL_SEARCH_EMAIL_USER = "/api/v2/chat/chatSearchUser";

    /**
     * 通过或者拒绝加好友
     */
    public static final String URL_APPLY_VERIFY = "/api/v2/chat/applyChatVerify";

    /**
     * 全部消息已读
     */
    public static final String ALL_MESSAGE_READ = "/api/v1/message/readAll";

    /**
     * 消息已读
     */
    public static final String URL_MESSAGE_READ = "/api/v1/message/read";

    /**
     * 消息详情
     */
    public static final String URL_MESSAGE_DETAIL = "/api/v1/message/messageDetail";

    /**
     * 消息列表
     */
    public static final String URL_MESSAGE_LIST = "/api/v2/user/notice/page";

    /**
     * 最新消息
     */
    public static final String URL_NEW_MESSAGE = "/api/v2/user/notice/new";

    /**
     * @我的和评论
     */
    public static final String URL_MESSAGE_COMMENT = "/api/v1/dynamicNotice/getAtAndComment";

    /**
     * 赞和收藏
     */
    public static final String URL_MESSAGE_LIKE = "/api/v1/dynamicNotice/getLikeAndColl";

    /**
     * 未读消息
     */
    public static final String URL_MESSAGE_UNREAD = "/api/v1/dynamicNotice/getNoLookMessage";

    /**
     * 活动列表
     */
    public static final String URL_MINE_ACTIVITY = "/api/v1/activity/queryOnlyActivityList";

    /**
     * 会员优惠券
     */
    public static final String URL_COUPON_LIST = "/api/v2/coupon/coupon/type/page";

    /**
     * 我的优惠券
     */
    public static final String MINE_COUPON_LIST = "/api/v2/coupon/coupon/receive/page";

    /**
     * 注销原因
     */
    public static final String URL_cancellation_reason = "/api/v2/config/cancel/reason";

    /**
     * 注销账号
     */
    public static final String URL_CANCELLATION = "/api/v2/user-cancel/add";

    /**
     * 店铺积分商品列表
     */
    public static final String URL_POINTS_GOODS = "/api/v2/goods/goods/point/list";

    /**
     * 店铺积分商品详情
     */
    public static final String URL_POINTS_GOODS_DETAIL = "/api/v2/goods/goods/point/detail";

    /**
     * 地址选择弹框提示语
     */
    public static final String URL_ADDRESS_TIPS = "/api/v2/user/address/label/list";

    /**
     * 地址弹框提示语添加
     */
    public static final String URL_ADD_TIPS = "/api/v2/user/address/addLable";

    /**
     * 地址弹框提示语删除
     */
    public static final String URL_DELETE_TIPS = "/api/v2/user/address/deleteLable";

    //=================================  地址管理  ======================================*/

    /**
     * 地址添加
     */
    public static final String URL_ADD_ADDRESS = "/api/v2/user/address/add";

    /**
     * 地址编辑
     */
    public static final String URL_EDIT_ADDRESS = "/api/v2/user/address/edit";

    /**
     * 地址删除
     */
    public static final String URL_DELETE_ADDRESS = "/api/v2/user/address/delete";

    /**
     * 地址列表
     */
    public static final String URL_SELECT_ADDRESS = "/api/v2/user/address/page";

    /**
     * 学习列表
     */
    public static final String STUDY_LIST = "/api/v2/study/study/page";

    /**
     * 学习报名申请
     */
    public static final String STUDY_SUBMIT_APPLY = "/api/v2/study/apply/submitApply";

    /**
     * 我的报名
     */
    public static final String MY_STUDY_LIST = "/api/v2/study/apply/myApply";

    /**
     * 余额支付
     */
    public static final String URL_BALANCE_PAY = "/api/v2/order/pay/balancePay";

    /**
     * 用户反馈配置信息
     */
    public static final String URL_FEEDBACK_CONFIG = "/api/v2/config/feedback";

    /**
     * 用户反馈列表
     */
    public static final String URL_FEEDBACK_LIST = "/api/v2/feedback/page";

    /**
     * 提交用户反馈
     */
    public static final String URL_ADD_FEEDBACK = "/api/v2/feedback/create";

    /**
     * 帮助中心问题列表
     */
    public static final String URL_HELP = "/api/v2/help/problem/page";

    /**
     * 帮助中心问题详情
     */
    public static final String URL_HELP_DETAIL = "/api/v2/help/problem/detail";

    /**
     * 签到记录列表
     */
    public static final String URL_SIGN_IN_RECORDS = "/api/v2/userSignLog/list";

    /**
     * 商品加入购物车
     */
    public static final String URL_ADD_TO_CAR = "/api/v2/cart/cart/add";

    /**
     * 购物车种类数量
     */
    public static final String HOME_CAR_UNREAD_NUMBER = "/api/v2/cart/cart/total";

    /**
     * 修改购物车选中状态
     */
    public static final String URL_CAR_SELECT_ALL = "/api/v2/cart/cart/editUseSel";

    /**
     * 修改购物车数量
     */
    public static final String URL_EDIT_NUM_CAR = "/api/v2/cart/cart/num";

    /**
     * 编辑购物车
     */
    public static final String URL_EDIT_CAR = "/api/v2/cart/cart/edit";

    /**
     * 删除购物车
     */
    public static final String URL_DELETE_CAR = "/api/v2/cart/cart/del";


    /**
     * 批量添加到收藏夹
     */
    public static final String URL_COLLECTION_CAR = "/api/v2/user/collection/batch/add";

    /**
     * 批量删除心愿清单
     */
    public static final String URL_WANT_DELETE = "/api/v2/user/collection/batch/del";

    /**
     * 心愿清单
     */
    public static final String URL_WANT_LIST = "/api/v2/user/collection/page";

    /**
     * 评价统计
     */
    public static final String URL_EVALUATE_COUNT = "/api/v2/goods/evaluate/queryGoodsEvaluateCount";

    /**
     * 商品问答列表
     */
    public static final String URL_GOODS_QUESTION = "/api/v1/question/list";

    /**
     * 提问
     */
    public static final String URL_ADD_QUESTION = "/api/v1/question/add";

    /**
     * 回答问题
     */
    public static final String URL_ANSWER_QUESTION = "/api/v1/question/addAnswer";

    /**
     * 我的问答
     */
    public static final String URL_MY_QUESTION = "/api/v1/question/queryByUser";

    /**
     * 问答详情
     */
    public static final String URL_QUESTION_DETAIL = "/api/v1/question/queryById";

    /**
     * 问答点赞和关注
     */
    public static final String URL_QUESTION_DO_LIKE = "/api/v1/question/likeAndAttention";

    /**
     * 删除问答
     */
    public static final String URL_REMOVE_QUESTION = "/api/v1/question/remove";

    /**
     * 积分商品订单列表
     */
    public static final String URL_POINTS_ORDER_LIST = "/api/v2/order/sell/point/list";

    /**
     * 积分商品创建订单
     */
    public static final String URL_POINT_ORDER_SUBMIT = "/api/v2/order/sell/point/create";

    /**
     * 积分商品订单预览
     */
    public static final String URL_POINT_ORDER_CONFIRM = "/api/v2/order/sell/point/preview";

    /**
     * 积分商品订单删除
     */
    public static final String URL_POINTS_ORDER_DELETE = "/api/v2/order/sell/point/delete";

    /**
     * 积分商品订单详情
     */
    public static final String URL_POINTS_ORDER_DETAIL = "/api/v2/order/sell/point/detail";

    /**
     * 积分商品订单支付
     */
    public static final String URL_POINTS_ORDER_PAY = "/api/v2/order/pay/pointPay";

    /**
     * 积分商品订单收货
     */
    public static final String URL_POINTS_ORDER_RECEIPT = "/api/v2/order/sell/point/receipt";

    /**
     * 积分商品订单提醒发货
     */
    public static final String URL_POINTS_ORDER_REMIND = "/api/v2/order/sell/point/remind";

    /**
     * 查询青少年模式状态
     */
    public static final String URL_TEENAGERS = "/api/v2/user/queryTeenagersStatus";

    /**
     * 下单
     */
    public static final String URL_ORDER_SUBMIT = "/api/v2/order/sell/create";

    /**
     * 代付下单
     */
    public static final String URL_CREATE_PAYMENT = "/api/v2/order/sell/createByPayOther";

    /**
     * 确认订单
     */
    public static final String URL_ORDER_CONFIRM = "/api/v2/order/sell/preview";

    /**
     * 订单详情
     */
    public static final String URL_ORDER_DETAIL = "/api/v2/order/sell/detail";

    /**
     * 订单提醒发货
     */
    public static final String URL_ORDER_REMIND = "/api/v2/order/sell/remind";

    /**
     * 确认收货
     */
    public static final String URL_RECEIVE_ORDER = "/api/v2/order/sell/receipt";

    /**
     * 收藏+取消收藏
     */
    public static final String URL_COLLECTION = "/api/v2/user/collection/addOrCancel";

    /**
     * 取消原因接口
     */
    public static final String URL_CANCEL_ORDER_CAUSE = "/api/v2/order/cancel/cause/cancel";

    /**
     * 售后原因接口
     */
    public static final String URL_RETURN_ORDER_REASON = "/api/v2/order/cancel/cause/refund";

    /**
     * 浏览记录
     */
    public static final String URL_FOOTPRINT = "/api/v2/goods/browse/page";

    /**
     * 我拥有的
     */
    public static final String URL_OWNED = "/api/v2/user/have/page";

    /**
     * 添加我拥有的
     */
    public static final String URL_ADD_OWNED = "/api/v1/myhave/add";

    /**
     * 删除我拥有的
     */
    public static final String URL_DELETE_OWNED = "/api/v2/user/have/delete";

    /**
     * 获取支付宝用户信息
     */
    public static final String URL_GET_ALI_USER = "/api/v2/withdraw/getAliUserInfo";

    /**
     * 取消订单
     */
    public static final String URL_CANCEL_ORDER = "/api/v2/order/sell/cancel";

    /**
     * 删除浏览记录
     */
    public static final String URL_DELETE_MARK = "/api/v2/goods/browse/delete";

    /**
     * 订单支付
     */
    public static final String URL_PAY = "/api/v2/order/pay/pay";

    /**
     * 按时间查询浏览记录
     */
    public static final String URL_MARK = "/api/v2/goods/browse/listByTime";

    /**
     * 积分兑换记录
     */
    public static final String URL_GOODS_RECORD = "/api/v2/order/sell/point/appUserHistoryList";

    /**
     * 秒杀时间段
     */
    public static final String URL_SECKILL_TIME = "/api/v2/seckillTime/list";

    /**
     * 查询秒杀商品列表
     */
    public static final String URL_SECKILL_LIST = "/api/v2/seckill/queryseckillList";

    /**
     * 查询秒杀商品详情
     */
    public static final String URL_SECKILL_GOODS_DETAIL = "/api/v2/seckill/queryGoodsDetailById";

    /**
     * 修改秒杀商品提醒设置
     */
    public static final String URL_REMIND_SECKILL = "/api/v2/seckill/remind";

    /**
     * 砍价商品列表
     */
    public static final String URL_HAGGLE = "/api/v1/zeroMoneyGetGoods/newList";

    /**
     * 砍价商品详情
     */
    public static final String URL_HAGGLE_GOODS_DETAIL = "/api/v1/zeroMoneyGetGoods/queryGoodsDetailById";

    /**
     * 我的砍价订单
     */
    public static final String URL_HAGGLE_LIST = "/api/v1/zeroMoneyGetGoods/myOrderList";

    /**
     * 砍价详情
     */
    public static final String URL_HAGGLE_DETAIL = "/api/v1/zeroMoneyGetGoods/myListDetail";

    /**
     * 提交砍价订单
     */
    public static final String URL_HAGGLE_SUBMIT = "/api/v1/zeroMoneyGetGoods/submit";

    /**
     * 战队信息
     */
    public static final String URL_TEAM_DETAIL = "/api/v1/teamprom/teamInfo";

    /**
     * 推广明细
     */
    public static final String URL_DEALER_ORDER = "/api/v1/teamprom/getPromoDetailList";

    /**
     * 补贴订单列表
     */
    public static final String URL_GET_SUBSIDY_ORDER = "/api/v1/teamprom/getSubsidyOrderList";

    /**
     * 邀请的团队列表
     */
    public static final String URL_GROUP_INVITE = "/api/v1/teamprom/getInvitedUserTeamList";

    /**
     * 收益列表
     */
    public static final String URL_INCOME_LIST = "/api/v1/teamprom/income/list";

    /**
     * 我的预购商品
     */
    public static final String URL_MY_ADVANCE_ORDER = "/api/v1/presale/list";

    /**
     * 预售商品列表
     */
    public static final String URL_PRESALE = "/api/v1/presale/queryList";

    /**
     * 预售商品详情
     */
    public static final String URL_PRESALE_GOODS_DETAIL = "/api/v1/presale/queryGoodsDetailById";

    /**
     * 预售商品库存校验
     */
    public static final String URL_CHECK_GOODS_NUM = "/api/v1/presale/checkStock";

    /**
     * 参与砍价
     */
    public static final String URL_BARGAIN = "/api/v1/zeroMoneyGetGoods/reduceMoney";

    /**
     * 砍价详情
     */
    public static final String URL_BARGAIN_DETAIL = "/api/v1/zeroMoneyGetGoods/myListDetail";

    /**
     * 我的拼团订单
     */
    public static final String URL_MY_GROUP_ORDER = "/api/v1/grouporder/myGroupOrder";

    /**
     * 拼团订单详情
     */
    public static final String URL_MY_GROUP_ORDER_DETAIL = "/api/v1/grouporder/groupOrderDetail";

    /**
     * 拼团商品列表
     */
    public static final String URL_GROUP = "/api/v2/group/group/page";

    /**
     * 拼团商品详情
     */
    public static final String URL_SCRABBLE_GOODS_DETAIL = "/api/v2/group/group/goodsDetail";

    /**
     * 待成团列表
     */
    public static final String URL_SCRABBLE_GOODS_GROUP = "/api/v2/group/group/getWaitGroupTeamList";

    /**
     * 拼团商品库存校验
     */
    public static final String URL_CHECK_SCRABBLE_GOODS_NUM = "/api/v2/group/group/checkStock";

    /**
     * 中奖领取地址
     */
    public static final String URL_APPLY = "/api/v1/luckaddr/add";

    /**
     * 新增粉丝
     */
    public static final String URL_NEW_ADD_FANS = "/api/v1/usercollect/myFansCheck";

    /**
     * 新关注的粉丝
     */
    public static final String URL_NEW_FANS = "/api/v1/dynamicNotice/getNewColFans";

    /**
     * 关注用户
     */
    public static final String URL_FOLLOW_USER = "/api/v1/usercollect/add";

    /**
     * 取消关注用户
     */
    public static final String URl_CANCEL_FOLLOW_USER = "/api/v1/usercollect/queryByIdCheck";

    /**
     * 我的粉丝
     */
    public static final String URL_MY_FANS = "/api/v1/usercollect/myFans";

    /**
     * 我的关注
     */
    public static final String URL_MY_FOLLOW = "/api/v1/usercollect/myCollects";

    /**
     * 用户的粉丝
     */
    public static final String URL_USER_FANS = "/api/v1/usercollect/userFans";

    /**
     * 用户的关注
     */
    public static final String URL_USER_FOLLOW = "/api/v1/usercollect/userCollects";

    /**
     * 搜索用户
     */
    public static final String URL_SEARCH_USER = "/api/v1/usercollect/searchUser";

    /**
     * 举报
     */
    public static final String URL_REPORT = "/api/v2/report/postReport";

    /**
     * 举报类型
     */
    public static final String URL_REPORT_TYPE = "/api/v2/report/getDictItems";

    //接收祝福
    public static final String URL_RECEIVE_BLESSING = "/api/v1/redpacket/redpacketrecord/drawRedPacket";
    //给他祝福
    public static final String URL_GIVE_BLESSING = "/api/v1/redpacket/redpacketrecord/sendRedPacket";

    //抽奖列表
    public static final String URL_LUCK_LIST = "/api/v1/luckprize/list";
    //抽奖详情
    public static final String URL_GIFT_DETAIL = "/api/v1/luckprize/queryById";
    //奖品查询规则
    public static final String URL_QUERY_LUCK = "/api/v1/luck/queryActivityLuck";
    //抽奖
    public static final String URL_START_DEAW = "/api/v1/luckprize/luckDraw";
    //网店入驻线上申请获取信息
    public static final String EntryList = "/api/v2/shop/shop/apply/EntryList";
    //申请详情
    public static final String URL_APPLY_DETAIL = "/api/v2/shop/shop/apply/getShopApplyInfo";

    //中奖记录
    public static final String URL_LUCK_RECORD = "/api/v1/luckrecord/list";

    /**
     * 入驻账户列表
     */
    public static final String acountList = "/api/v2/shop/shop/apply/acountList";

    /**
     * 资质信息
     */
    public static final String qcList = "/api/v2/shop/shop/apply/qcList";

    /**
     * 店铺资质
     */
    public static final String URL_TRADE = "/api/v1/shopapply/getShopQc";

}
