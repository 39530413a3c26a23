/*
 * Turns a raw string into its EnumValues4 constant by scanning values() in order, returning
 * UNKNOWN__ when nothing matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public object EnumLookup1 {
  public fun fromRawValue(rawValue: String): EnumValues4 {
    var token: EnumValues4? = null
    for (value in EnumValues4.values()) {
      if (value.rawValue == rawValue) {
        token = value
        break
      }
    }
    return token ?: EnumValues4.UNKNOWN__
  }
}
