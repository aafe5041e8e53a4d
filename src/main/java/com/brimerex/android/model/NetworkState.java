/*
 * Lombok data holder for the device's network state and the result of a VPN check.
 * insertFromVpnCheckDto copies the DTO's IP, status, error and country code into it.
 */
package com.brimerex.android.model;

import com.brimerex.android.ws.dto.VpnCheckDto;

import lombok.Data;

@Data
public class NetworkState {

  private ConnectionType connectionType = ConnectionType.NONE;
  private Boolean connectedToInternet = Boolean.FALSE;
  private String publicIpAddress;
  private String status;
  private Boolean error;
  private String countryCode;


  /**
   * A null error reads as false.
   */
  public Boolean getError() {
    return Boolean.TRUE.equals(error);
  }

  public enum ConnectionType {
    NONE, WI_FI
  }

  public void insertFromVpnCheckDto(final VpnCheckDto vpnCheckDto) {
    this.publicIpAddress = vpnCheckDto.getIp();
    this.status = vpnCheckDto.getStatus();
    this.error = vpnCheckDto.getError();
    this.countryCode = vpnCheckDto.getCountryCode();
  }

  public Boolean isConnectionProtected() {
    // Only an exact, case-sensitive "Protected" counts as protected; null gives false.
    return "Protected".equals(status);
  }

  public Boolean isNetworkConnected() {
    // Unboxes connectedToInternet, so this requires it to be non-null.
    return !ConnectionType.NONE.equals(connectionType) && connectedToInternet;
  }
}
