/*
 * Declares a public adapter class that has no fields or methods.
 */
package com.ixvera.jingjiu.adapter;

public class BindingAdapter {

}
