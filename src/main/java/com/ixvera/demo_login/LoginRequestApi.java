package com.ixvera.demo_login;

import com.ixvera.demo_base.app.BaseRequestApi;

/**
 * Login module requests: paths are joined to the host by BaseRequestApi.getUrl.
 */
public class LoginRequestApi extends BaseRequestApi {
}
