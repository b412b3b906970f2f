package com.ixvera.jingjiu.ui.mine.bean;

/**
 * The detail of an offline refund; no view reads its fields.
 */
public class RefundDetailLifeBean {
}
