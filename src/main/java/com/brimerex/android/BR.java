/*
 * Public static final int constants, so their values are fixed at build time. The numbering has
 * gaps, and each value must match its entry in the mapper's table of BR names.
 */
package com.brimerex.android;

/**
 * Bindable property ids of the library's layouts; the values equal the app's ids for the same
 * names, so the merged mappers agree.
 */
public class BR {
  public static final int _all = 0;

  public static final int dialogContent = 2;

  public static final int dialogTitle = 3;

  public static final int negativeButtonClickListener = 26;

  public static final int negativeButtonText = 27;

  public static final int positiveButtonClickListener = 28;

  public static final int positiveButtonText = 29;

  public static final int styleType = 35;

  public static final int topNotification = 36;

  public static final int user = 38;
}
