/*
 * Enumerates the VPN protocol roles, each with a stored string value and a localized label
 * resource.
 */
package com.brimerex.android.model;

import com.brimerex.android.R;
import com.brimerex.android.common.context.ApplicationContextHolder;

public enum RoleType {
  AUTOMATIC("automatic", R.string.role_type_automatic),
  WIREGUARD("wireguard", R.string.role_type_wireguard),
  IKEV2("ikev2", R.string.role_type_ikv2),
  OPEN_VPN("vpn", R.string.role_type_open_vpn);

  private final String value;
  private final int resId;

  RoleType(final String value, final int resId) {
    this.value = value;
    this.resId = resId;
  }

  public String value() {
    return value;
  }

  /**
   * Scans in declaration order; an unknown or null value throws IllegalArgumentException.
   */
  public static RoleType byValue(final String value) {
    for (var roleType : RoleType.values()) {
      if (roleType.value().equals(value)) {
        return roleType;
      }
    }
    throw new IllegalArgumentException("Unable to resolve RoleType for value " + value);
  }

  public static RoleType byValueProtocol(final String value) {
    // AUTOMATIC resolves to WIREGUARD, so "automatic" yields WIREGUARD while "vpn" yields
    // OPEN_VPN.
    var roleType = byValue(value);
    return AUTOMATIC.equals(roleType) ? WIREGUARD : roleType;
  }

  /**
   * The index follows declaration order, e.g. "ikev2" gives 2; an unknown value throws.
   */
  public static int indexByValue(final String value) {
    for (var i = 0; i < RoleType.values().length; i++) {
      if (RoleType.values()[i].value().equals(value)) {
        return i;
      }
    }
    throw new IllegalArgumentException("Unable to resolve index for value " + value);
  }

  @Override
  public String toString() {
    // Returns the localized label, not the stored value, so persist with value() instead.
    return ApplicationContextHolder.getString(resId);
  }
}
