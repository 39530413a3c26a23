package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum PlayerEnumB, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class PlayerEnumB(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("PlayerEnumB", listOf())

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<PlayerEnumB> = arrayOf()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): PlayerEnumB = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromRawValue(rawValue: String): PlayerEnumB = safeValueOf(rawValue)
  }
}
