/*
 * Holds a server's cpu, rx and tx metrics, location and supported roles; roles starts empty.
 */
package com.brimerex.android.model;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;

@Data
public class Tags {

  private Double cpu;
  private LocationInfo locationInfo;
  private Double rx;
  private List<RoleType> roles = new LinkedList<>();
  private Double tx;
}
