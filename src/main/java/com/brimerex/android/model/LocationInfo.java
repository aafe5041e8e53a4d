/*
 * Lombok data holder for a location: city, continent, coordinates and country.
 */
package com.brimerex.android.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class LocationInfo {

  private String city;
  private String continent;
  private Coordinates coordinates;
  private Country country;
}
