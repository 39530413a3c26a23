package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum R9Value, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class R9Value(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("R9Value", listOf())

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<R9Value> = arrayOf()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): R9Value = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
