package com.prinonia.android;

/**
 * Build constants of the app, in the form of the generated BuildConfig.
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "1.0.6";
  // Fields from default config.
  public static final int FREE_USER_DATA_USAGE_PERCENT_THRESHOLD = 80;
}
