/*
 * Converts a raw string to R9Value, defaulting to UNKNOWN__ when unmatched.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public object EnumValueHolder9 {
  public fun fromRawValue(rawValue: String): R9Value =
      R9Value.values().find { it.rawValue == rawValue } ?: R9Value.UNKNOWN__
}
