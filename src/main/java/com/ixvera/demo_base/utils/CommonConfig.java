/*
 * Builds the common request headers from the stored user token. getHeaders returns the map to the
 * caller, and setHeaders hands the same content to the NetSetting singleton for later requests.
 */
package com.ixvera.demo_base.utils;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import java.util.HashMap;

public class CommonConfig {
    /**
     * 获取公共请求请求头
     */
    public static HashMap getHeaders() {
        HashMap headMap = new HashMap();
        headMap.clear();
        String token = AccountManger.getInstance().getUserToken();
        if (!StringUtils.isEmpty(token)) {
            // A non-empty token is sent as "Bearer <token>". When StringUtils.isEmpty reports the
            // token empty, the Authorization key is still present with an empty value.
            headMap.put("Authorization","Bearer " +  token);
        } else {
            headMap.put("Authorization","");
        }
        headMap.put("systemType","0");
        return headMap;
    }

    /**
     * 设置公共请求请求头
     */
    public static void setHeaders() {
        HashMap headMap = new HashMap();
        headMap.clear();
        String token = AccountManger.getInstance().getUserToken();
        if (!StringUtils.isEmpty(token)) {
            headMap.put("Authorization","Bearer " +  token);
        } else {
            headMap.put("Authorization","");
        }
        headMap.put("systemType","0");
        NetSetting.getInstance().setHeaders(headMap);
    }
}
