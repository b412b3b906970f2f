/*
 * Integer ids for data-binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.ixvera.lib_tiktok_1;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int itemClick = 2;

  public static final int view = 3;
}
