package com.brimerex.android;

/**
 * Build constants of the library, in the form of the generated BuildConfig. Periods and delays
 * are in seconds unless the name gives the unit.
 */
public final class BuildConfig {
  // Fields from default config.
  public static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
  public static final int CONNECTION_SERVICE_CHECK_TASK_PERIOD = 10;
  public static final int IDLE_TURN_OFF_MINS = 30;
  public static final int MANDATORY_UPDATE_CODE_DIFFERENCE = 5;
  public static final int RATE_DISPLAY_DELAY_SEC = 10;
  public static final int RATE_SNOOZE_DAYS = 30;
  public static final int RECONNECTION_THRESHOLD = 3;
  public static final int SERVER_REFRESH_PERIOD = 60;
  public static final Integer SUBSCRIPTION_THRESHOLD = 7;
  public static final int UPDATE_REMINDER_DELAY_IN_DAYS = 3;
  public static final int USER_UPDATE_PERIOD = 60;
  public static final int VPN_SECURITY_VALIDATION_THRESHOLD = 2;
}
