/*
 * Declares a JPush common service subclass with no added behavior; everything comes from
 * JCommonService.
 */
package com.ixvera.jingjiu.receiver;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
