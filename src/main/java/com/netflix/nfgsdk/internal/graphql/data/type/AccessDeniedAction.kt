package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum AccessDeniedAction, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class AccessDeniedAction(
  val rawValue: String,
) {
  LOGOUT("LOGOUT"),
  EXPIRED("EXPIRED"),
  LIMITED("LIMITED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AccessDeniedAction", listOf("LOGOUT", "EXPIRED", "LIMITED"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<AccessDeniedAction> = arrayOf(LOGOUT, EXPIRED, LIMITED)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): AccessDeniedAction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
