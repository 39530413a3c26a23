package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum of an auto-login token's scope (the "tokenScope" variable of createAutoLoginToken),
 * read and written by its raw value. The constants are those the code names; any other raw value
 * reads as UNKNOWN__.
 */
enum class OperationType(
  val rawValue: String,
) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("OperationType", listOf("ACCOUNT_LITE_SESSION_TRANSFER"))

    /** The value for [rawValue], or UNKNOWN__ for one this build does not know. */
    fun safeValueOf(rawValue: String): OperationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
