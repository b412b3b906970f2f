package com.ixvera.demo_base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixvera.base.bean.SettleCacheBean;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.bean.UserInfo;
import com.ixvera.demo_base.app.BaseApplication;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account and the values the screens keep between starts, in the private
 * preferences file "account". A user is logged in while a token is stored.
 */
public class AccountManger {

    private static final String PREFS = "account";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";
    private static final String USERSIG = "usersig";
    private static final String PHONE = "phone";
    private static final String SHOP_ID = "shopId";
    private static final String USER_TYPE = "userType";
    private static final String IM_USER_ID = "imUserId";
    private static final String GOODS_INFO = "goodsInfo";
    /**
     * What logout removes. Device values (location, permission answers, home caches) stay.
     */
    private static final String[] ACCOUNT_KEYS = {TOKEN, USER_INFO, USERSIG, PHONE, SHOP_ID, USER_TYPE,
            IM_USER_ID, GOODS_INFO};

    private static AccountManger instance;
    private final Gson gson = new Gson();
    /**
     * Group members handed from the group screen to the member screens; kept in memory only.
     */
    private List<V2TIMGroupMemberFullInfo> userList = new ArrayList<>();
    private UserInfo userInfo;
    private String userJson = "";

    public static synchronized AccountManger getInstance() {
        if (instance == null) {
            instance = new AccountManger();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * True when logged in; otherwise opens the login screen and returns false.
     */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        ARouter.getInstance().build("/login/login").navigation(activity);
        return false;
    }

    public void logout() {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : ACCOUNT_KEYS) {
            editor.remove(key);
        }
        editor.apply();
        SPUtils.getInstance().remove(BaseApplication.mContext, "settle_cache");
        userList = new ArrayList<>();
    }

    public String getUserToken() {
        return get(TOKEN);
    }

    public void setUserToken(String token) {
        put(TOKEN, token);
    }

    /**
     * The stored user, or null before the first setUserInfo. One object per stored value, so that
     * what callers change on it stays.
     */
    public UserInfo getUserInfo() {
        String json = get(USER_INFO);
        if (!json.equals(userJson)) {
            userJson = json;
            userInfo = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        put(USER_INFO, userInfo == null ? "" : gson.toJson(userInfo));
    }

    /**
     * The stored user's id, "" when there is none.
     */
    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null || userInfo.getId() == null ? "" : userInfo.getId();
    }

    /**
     * The stored user's nick name, "" when there is none.
     */
    public String getUserName() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null || userInfo.getNickName() == null ? "" : userInfo.getNickName();
    }

    public String getUsersig() {
        return get(USERSIG);
    }

    public String getPhone() {
        return get(PHONE);
    }

    public void setPhone(String phone) {
        put(PHONE, phone);
    }

    public void setShopId(String shopId) {
        put(SHOP_ID, shopId);
    }

    public void setUserType(String userType) {
        put(USER_TYPE, userType);
    }

    public void setImUserId(String imUserId) {
        put(IM_USER_ID, imUserId);
    }

    public void setGoodsInfo(String goodsInfo) {
        put(GOODS_INFO, goodsInfo);
    }

    public String getShow() {
        return get("show");
    }

    public void setShow(String show) {
        put("show", show);
    }

    /**
     * The store application draft; null when none is stored. It is kept with SPUtils under
     * "settle_cache", where the submit screen clears it.
     */
    public SettleCacheBean getSettleCache() {
        return SPUtils.getInstance().readObject(BaseApplication.mContext, "settle_cache", SettleCacheBean.class);
    }

    public void setSettleCache(SettleCacheBean settleCache) {
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "settle_cache", settleCache);
    }

    public List<V2TIMGroupMemberFullInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<V2TIMGroupMemberFullInfo> userList) {
        this.userList = userList;
    }

    public String getHomeBar() {
        return get("homeBar");
    }

    public void setHomeBar(String homeBar) {
        put("homeBar", homeBar);
    }

    public String getHomeSelectTop() {
        return get("homeSelectTop");
    }

    public void setHomeSelectTop(String homeSelectTop) {
        put("homeSelectTop", homeSelectTop);
    }

    public String getHomeTitle() {
        return get("homeTitle");
    }

    public void setHomeTitle(String homeTitle) {
        put("homeTitle", homeTitle);
    }

    public String getLocationArea() {
        return get("locationArea");
    }

    public void setLocationArea(String locationArea) {
        put("locationArea", locationArea);
    }

    public String getLocationCity() {
        return get("locationCity");
    }

    public void setLocationCity(String locationCity) {
        put("locationCity", locationCity);
    }

    public String getLocationLatitude() {
        return get("locationLatitude");
    }

    public void setLocationLatitude(String locationLatitude) {
        put("locationLatitude", locationLatitude);
    }

    public String getLocationLongitude() {
        return get("locationLongitude");
    }

    public void setLocationLongitude(String locationLongitude) {
        put("locationLongitude", locationLongitude);
    }

    /**
     * A place the user picked; "" when none, and callers then use the device location.
     */
    public String getSelectLatitude() {
        return get("selectLatitude");
    }

    public String getSelectLongitude() {
        return get("selectLongitude");
    }

    public String getPermissionsLocationAll() {
        return get("permissionsLocationAll");
    }

    public void setPermissionsLocationAll(String permissionsLocationAll) {
        put("permissionsLocationAll", permissionsLocationAll);
    }
}
