package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * A withdrawal of the shop.
 */
public class WithdrawalRecordsBean {
}
