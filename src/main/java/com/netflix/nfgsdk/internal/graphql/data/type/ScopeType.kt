package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum ScopeType, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class ScopeType(
  val rawValue: String,
) {
  FRIENDS("FRIENDS"),
  YOU("YOU"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ScopeType", listOf("FRIENDS", "YOU"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<ScopeType> = arrayOf(FRIENDS, YOU)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): ScopeType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
