package com.ixvera.lib_tiktok_1.api;

import com.ixvera.demo_base.app.BaseRequestApi;

/**
 * Video module requests: paths are joined to the host by BaseRequestApi.getUrl.
 */
public class RequestApi extends BaseRequestApi {
}
