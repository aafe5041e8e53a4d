/*
 * Lombok's equals and hashCode use code and name, the same two fields compareTo reads. A TreeMap
 * keyed by Country therefore merges exactly the countries that equals would.
 */
package com.brimerex.android.model;

import java.io.Serializable;
import java.util.Comparator;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Country of a server location. Used as a map key and sorted by name, then code.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Country implements Comparable<Country>, Serializable {

  /**
   * Nulls sort first. For example, the name France comes before Germany whatever their codes;
   * codes only decide between equal names.
   */
  private static final Comparator<Country> ORDER = Comparator
      .comparing(Country::getName, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
      .thenComparing(Country::getCode, Comparator.nullsFirst(Comparator.<String>naturalOrder()));

  private String code;
  private String name;

  @Override
  public int compareTo(final Country other) {
    return ORDER.compare(this, other);
  }
}
