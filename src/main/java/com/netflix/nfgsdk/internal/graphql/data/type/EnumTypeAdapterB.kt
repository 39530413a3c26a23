/*
 * Resolves a raw string to the AlertReason with an equal rawValue, falling back to UNKNOWN__ when
 * nothing matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object EnumTypeAdapterB {
  val type: EnumType
    get() = AlertReason.type

  fun fromRawValue(rawValue: String): AlertReason = AlertReason.values().find { it.rawValue == rawValue } ?: AlertReason.UNKNOWN__
}
