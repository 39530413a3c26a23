/*
 * Turns a raw string into its EnumValueD0 constant by exact, case-sensitive match, yielding
 * UNKNOWN__ when nothing matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public object EnumValueResolver {

  public fun fromRawValue(rawValue: String):  EnumValueD0 {
    return EnumValueD0.values().find { it.rawValue == rawValue }
    ?: EnumValueD0.UNKNOWN__
  }
}
