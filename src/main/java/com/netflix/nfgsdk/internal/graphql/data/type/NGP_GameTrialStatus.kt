package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum NGP_GameTrialStatus, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class NGP_GameTrialStatus(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  ENDED("ENDED"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NGP_GameTrialStatus", listOf("ACTIVE", "ENDED", "NONE"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<NGP_GameTrialStatus> = arrayOf(ACTIVE, ENDED, NONE)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): NGP_GameTrialStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
