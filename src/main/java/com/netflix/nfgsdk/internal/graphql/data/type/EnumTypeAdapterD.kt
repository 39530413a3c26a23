/*
 * Converts a raw string to its EnumTypeDefinitionC entry, or to UNKNOWN__ when no rawValue
 * matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object EnumTypeAdapterD {
  fun fromRawValue(rawValue: String): EnumTypeDefinitionC =
      EnumTypeDefinitionC.values().find { it.rawValue == rawValue } ?: EnumTypeDefinitionC.UNKNOWN__
}
