/*
 * Maps a raw string to the first SchemaEnumType3 constant with that rawValue, or else to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object SchemaEnumType3Resolver {
  fun fromRawValue(rawValue: String): SchemaEnumType3 {
    return SchemaEnumType3.values().find { it.rawValue == rawValue } ?: SchemaEnumType3.UNKNOWN__
  }
}
