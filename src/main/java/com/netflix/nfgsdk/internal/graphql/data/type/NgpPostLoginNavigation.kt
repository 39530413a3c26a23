package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum NgpPostLoginNavigation, read and written by its raw value. The constants are those the code names
 * (ConfigMode's PRIMARY and SECONDARY post-login navigation); any other raw value reads as UNKNOWN__.
 */
enum class NgpPostLoginNavigation(
  val rawValue: String,
) {
  PRIMARY("PRIMARY"),
  SECONDARY("SECONDARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NgpPostLoginNavigation", listOf("PRIMARY", "SECONDARY"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<NgpPostLoginNavigation> = arrayOf(PRIMARY, SECONDARY)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): NgpPostLoginNavigation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
