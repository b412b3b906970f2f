package com.ixvera.jingjiu.ui.store_manage.bean;

/**
 * The shop's income summary.
 */
public class IncomeBean {
}
