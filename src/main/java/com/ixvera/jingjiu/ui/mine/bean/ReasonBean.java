package com.ixvera.jingjiu.ui.mine.bean;

/**
 * A cancel reason; the page lists CancellationReasonBean instead.
 */
public class ReasonBean {
}
