package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum CauseType2, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class CauseType2(
  val rawValue: String,
) {
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  UNRECOGNIZED_EMAIL_OR_PHONE("UNRECOGNIZED_EMAIL_OR_PHONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CauseType2", listOf("INCORRECT_PASSWORD", "UNRECOGNIZED_EMAIL_OR_PHONE"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<CauseType2> = arrayOf(INCORRECT_PASSWORD, UNRECOGNIZED_EMAIL_OR_PHONE)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): CauseType2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
