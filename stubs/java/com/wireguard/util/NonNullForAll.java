// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method whose parameters and result are never null.
 */
@Target(ElementType.METHOD)
public @interface NonNullForAll {
}
