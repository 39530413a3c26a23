/*
 * Maps a raw string to the matching SchemaEnumType2 constant, or to UNKNOWN__ when none matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object OnPinotResumeGameAction {
  fun fromRawValue(rawValue: String): SchemaEnumType2 {
    return SchemaEnumType2.values().find { it.rawValue == rawValue } ?: SchemaEnumType2.UNKNOWN__
  }
}
