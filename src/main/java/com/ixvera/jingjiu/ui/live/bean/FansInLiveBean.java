package com.ixvera.jingjiu.ui.live.bean;

import com.ixvera.jingjiu.ui.square.bean.UsedUserBean;

/**
 * A fan in the live fan list; the same record as the fans lists give.
 */
public class FansInLiveBean extends UsedUserBean {
}
