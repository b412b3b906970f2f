/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvera.jingjiu.ui.square.bean;

public class ReplyListBean {
}
