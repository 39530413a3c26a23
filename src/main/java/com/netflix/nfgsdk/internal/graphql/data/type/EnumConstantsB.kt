package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum EnumConstantsB, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class EnumConstantsB(
  val rawValue: String,
) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumConstantsB", listOf("ONLINE_SLOTS_EXCEEDED", "TOKENS_EXCEEDED", "NO_SLOTS_AVAILABLE"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<EnumConstantsB> = arrayOf(ONLINE_SLOTS_EXCEEDED, TOKENS_EXCEEDED, NO_SLOTS_AVAILABLE)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): EnumConstantsB = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
