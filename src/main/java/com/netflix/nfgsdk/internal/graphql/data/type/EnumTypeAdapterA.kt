/*
 * Maps a raw string to the first EnumTypeDefinitionA entry with an equal rawValue, or to UNKNOWN__
 * if none match, and forwards that enum's EnumType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object EnumTypeAdapterA {
  val type: EnumType
    get() = EnumTypeDefinitionA.type

  fun fromRawValue(rawValue: String): EnumTypeDefinitionA =
      EnumTypeDefinitionA.values().find { it.rawValue == rawValue } ?: EnumTypeDefinitionA.UNKNOWN__
}
