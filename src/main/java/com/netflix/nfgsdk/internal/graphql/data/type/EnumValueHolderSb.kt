/*
 * Converts a raw string to TbScalar, defaulting to UNKNOWN__ when unmatched.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public object EnumValueHolderSb {
  public fun fromRawValue(rawValue: String): TbScalar =
      TbScalar.values().find { it.rawValue == rawValue } ?: TbScalar.UNKNOWN__
}
