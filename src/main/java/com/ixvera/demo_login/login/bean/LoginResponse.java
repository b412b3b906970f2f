/*
 * Gson bean for the login reply: it adds a data payload on top of BaseResponse. The payload is a
 * DataBean with session values, a nested UserInfoBean account record and an auth result typed as
 * the shared UserInfo class. Each field is bound to its JSON key by @SerializedName, so Java names
 * can change but the annotation strings must match the server keys. RegisterResponse reuses
 * UserInfoBean and RoleListBean from here, so edits to those classes also change how registration
 * replies are read.
 */
package com.ixvera.demo_login.login.bean;

import com.ixvera.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends BaseResponse {

    /**
     * Gson leaves this null when the reply has no data key, so callers should check it before
     * reading nested fields.
     */
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("userInfo")
        public UserInfoBean userInfo;
        /**
         * Kept as a String rather than a boolean, so compare it as text.
         */
        @SerializedName("isSetPayPassword")
        public String isSetPayPassword;
        @SerializedName("invitationCode")
        public String invitationCode;
        @SerializedName("openId")
        public String openId;
        @SerializedName("token")
        public String token;
        @SerializedName("source")
        public String source;
        /**
         * A missing key leaves this false, the primitive default.
         */
        @SerializedName("bindMobile")
        public boolean bindMobile;
        @SerializedName("tenCenImSig")
        public String tenCenImSig;
        /**
         * Typed as the shared UserInfo class from the base module, not as the nested
         * UserAppAuthResultBean below, so Gson fills a UserInfo instance here.
         */
        @SerializedName("userAppAuthResult")
        public UserInfo userAppAuthResult;

        /**
         * Mirror of the auth-result JSON with counters split between int and String types; the
         * String ones need parsing before arithmetic, and the int ones stay 0 when absent.
         */
        public static class UserAppAuthResultBean {

            @SerializedName("age")
            public int age;
            @SerializedName("avatar")
            public String avatar;
            /**
             * Declared as Object, so Gson keeps whatever JSON type arrives, for example a string
             * or a map, and callers must check the runtime type.
             */
            @SerializedName("birthday")
            public Object birthday;
            @SerializedName("certificationStatus")
            public String certificationStatus;
            @SerializedName("collectNum")
            public String collectNum;
            @SerializedName("commentNum")
            public String commentNum;
            @SerializedName("fansNum")
            public int fansNum;
            @SerializedName("footNum")
            public String footNum;
            @SerializedName("haveNum")
            public String haveNum;
            @SerializedName("id")
            public String id;
            @SerializedName("idCard")
            public String idCard;
            @SerializedName("isHaveMobile")
            public boolean isHaveMobile;
            @SerializedName("isHavePassword")
            public boolean isHavePassword;
            @SerializedName("isSetPayPassword")
            public String isSetPayPassword;
            @SerializedName("levelIcon")
            public String levelIcon;
            @SerializedName("levelId")
            public String levelId;
            @SerializedName("levelName")
            public String levelName;
            @SerializedName("likeCollectNum")
            public int likeCollectNum;
            @SerializedName("mobile")
            public String mobile;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("qq")
            public String qq;
            @SerializedName("realName")
            public String realName;
            @SerializedName("score")
            public int score;
            @SerializedName("scoreTotal")
            public int scoreTotal;
            @SerializedName("sex")
            public int sex;
            @SerializedName("subscribeNum")
            public String subscribeNum;
            @SerializedName("teenagersStatus")
            public int teenagersStatus;
            @SerializedName("tenCenImSig")
            public String tenCenImSig;
            @SerializedName("userSign")
            public String userSign;
            @SerializedName("videoNum")
            public int videoNum;
            @SerializedName("wantNum")
            public String wantNum;
            @SerializedName("weChat")
            public String weChat;
            @SerializedName("wx")
            public int wx;
            @SerializedName("zfb")
            public int zfb;
        }

        /**
         * Account record under the userInfo key; list fields stay null, not empty, when their key
         * is absent.
         */
        public static class UserInfoBean {

            @SerializedName("tenantId")
            public String tenantId;
            @SerializedName("userId")
            public String userId;
            @SerializedName("account")
            public String account;
            @SerializedName("password")
            public String password;
            @SerializedName("saType")
            public String saType;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("name")
            public String name;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("email")
            public String email;
            @SerializedName("mobile")
            public String mobile;
            @SerializedName("isHaveMobile")
            public boolean isHaveMobile;
            @SerializedName("isHavePassword")
            public boolean isHavePassword;
            @SerializedName("adminFlag")
            public boolean adminFlag;
            /**
             * Object-typed like birthday, so its runtime type depends on the JSON sent.
             */
            @SerializedName("adminZbFlag")
            public Object adminZbFlag;
            @SerializedName("deptId")
            public Object deptId;
            @SerializedName("roleCodes")
            public List<String> roleCodes;
            /**
             * Each element is a RoleListBean carrying one roleKey string.
             */
            @SerializedName("roleList")
            public List<RoleListBean> roleList;
            @SerializedName("permissions")
            public List<String> permissions;

            public static class RoleListBean {
                /**
                 * roleKey : CHEF_ROLE
                 */

                @SerializedName("roleKey")
                public String roleKey;
            }
        }
    }
}
