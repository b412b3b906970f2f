/*
 * Holds a second host and endpoint paths; SplashActivity passes URL_AGREEMENT_REGISTER through
 * BaseRequestApi.getUrl.
 */
package com.ixvera.jingjiu.base;

import com.ixvera.demo_base.app.BaseRequestApi;

public class RequestApi extends BaseRequestApi {

    public static final String URL_HOST_2 = "http://api.example";

    public static final String URL_CONFIG = "/zhongben-app/api/v1/social/videoClassify/list";

    public static final String URL_VIDEO_LIST = "/api/v1/5fb767ca8361c";

    //入驻协议等
    public final static String URL_AGREEMENT_REGISTER = "/api/v2/config/key";
}
