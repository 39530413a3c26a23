package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum EnumValues5, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class EnumValues5(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumValues5", listOf())

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<EnumValues5> = arrayOf()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): EnumValues5 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
