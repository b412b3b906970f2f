package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The logistics of an order; no view reads its fields.
 */
public class OrderLogisticsBean {
}
