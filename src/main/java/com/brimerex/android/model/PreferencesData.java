/*
 * Lombok holder for settings, device account details and dashboard state. Each field is bound by
 * @PreferencesField to its preference key.
 */
package com.brimerex.android.model;

import com.brimerex.android.common.preferences.annotation.PreferencesField;

import lombok.Data;

@Data
public class PreferencesData {

  @PreferencesField(key = "account_details_abi")
  private String abi;
  @PreferencesField(key = "settings_connect_to_last_location")
  private Boolean connectToLastLocation;
  @PreferencesField(key = "account_details_cpu")
  private String cpu;
  @PreferencesField(key = "dashboard_recommended_server_id")
  private String lastRecommendedServerId;
  @PreferencesField(key = "account_details_os")
  private String os;
  @PreferencesField(key = "settings_protocol")
  private RoleType protocol;
  @PreferencesField(key = "settings_start_on_startup")
  private Boolean startOnStartup;
}
