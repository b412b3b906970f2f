/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.ixvera.jingjiu.ui.live.bean;

public class StaffBean {
}
