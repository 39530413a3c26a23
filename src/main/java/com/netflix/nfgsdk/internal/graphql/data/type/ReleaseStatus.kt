package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum of a game's release status (ngpReleaseStatus), read and written by its raw value.
 * No constant is named by the code; every raw value reads as UNKNOWN__.
 */
enum class ReleaseStatus(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NGPReleaseStatus", listOf())

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): ReleaseStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
