package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum AlertReason, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class AlertReason(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AlertReason", listOf())

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<AlertReason> = arrayOf()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): AlertReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromRawValue(rawValue: String): AlertReason = safeValueOf(rawValue)
  }
}
