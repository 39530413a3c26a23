package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum NamespaceType, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class NamespaceType(
  val rawValue: String,
) {
  OAUTH_LOGIN("OAUTH_LOGIN"),
  SOCIAL("SOCIAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NamespaceType", listOf("OAUTH_LOGIN", "SOCIAL"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<NamespaceType> = arrayOf(OAUTH_LOGIN, SOCIAL)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): NamespaceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
