/*
 * Maps a raw string to the first EnumTypeDefinitionD entry with an equal rawValue, or to UNKNOWN__
 * if none match, and forwards its EnumType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object EnumTypeAdapterC {
  val type: EnumType
    get() = EnumTypeDefinitionD.type

  fun fromRawValue(rawValue: String): EnumTypeDefinitionD =
      EnumTypeDefinitionD.values().find { it.rawValue == rawValue } ?: EnumTypeDefinitionD.UNKNOWN__
}
