/*
 * Lombok data holder for a server with its tags, favourite and maintenance flags, and last
 * connection date. Its @JsonIgnore getters derive load and display text from the tags and server
 * number.
 */
package com.brimerex.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

// Servers are equal when their server ids are equal.
@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class Server {

  private Long id;
  @EqualsAndHashCode.Include
  private String serverId;
  private String hostname;
  private String ipAddress;
  private Integer serverNumber;
  private Tags tags;
  private boolean favourite = false;
  private boolean inMaintenance = false;
  private Date dateConnected;

  @JsonIgnore
  public Double getLoad() {
    // Load is the largest of cpu, tx and rx, e.g. 0.3, 0.7 and 0.5 give 0.7; all three must be
    // non-null.
    return Math.max(
      getTags().getCpu(),
      Math.max(getTags().getTx(), getTags().getRx())
    );
  }

  @JsonIgnore
  public String getNotificationInfo() {
    return tags.getLocationInfo().getCountry().getName() + " #" + serverNumber;
  }

  @JsonIgnore
  public String getFormattedServerNumber() {
    return "#" + serverNumber;
  }

  @JsonIgnore
  public void updateFromLongList(final Server server) {
    // A null server marks this one as in maintenance and leaves every other field as it was.
    inMaintenance = server == null;
    if (server != null) {
      serverId = server.serverId;
      hostname = server.hostname;
      ipAddress = server.ipAddress;
      serverNumber = server.serverNumber;
      // This check runs before tags is replaced. When the country changed, the favourite flag is
      // cleared and the connection date is reset to the epoch.
      if (!tags.getLocationInfo().getCountry().equals(server.tags.getLocationInfo().getCountry())) {
        favourite = false;
        dateConnected = new Date(0);
      }
      tags = server.tags;
    }
  }
}
