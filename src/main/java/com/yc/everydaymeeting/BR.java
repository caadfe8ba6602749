/*
 * Data-binding variable ids: _all is 0, then one id per variable.
 */
package com.yc.everydaymeeting;

public class BR {
  public static final int _all = 0;

  public static final int itemEventHandler = 1;

  public static final int model = 2;

  public static final int viewHolder = 3;
}
