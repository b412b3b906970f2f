/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.ixvera.jingjiu.ui.shop.bean;

public class DeductBean {
}
