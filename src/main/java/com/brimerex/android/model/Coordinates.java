/*
 * A plain value holder: Lombok generates the accessors, equals, hashCode and both constructors,
 * and either coordinate may be null.
 */
package com.brimerex.android.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Geographic position of a server location.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Coordinates {

  private Double latitude;
  private Double longitude;
}
