package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum ProfileIconSize, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class ProfileIconSize(
  val rawValue: String,
) {
  DEFAULT("DEFAULT"),
  SQUARE_320("SQUARE_320"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProfileIconSize", listOf("DEFAULT", "SQUARE_320"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<ProfileIconSize> = arrayOf(DEFAULT, SQUARE_320)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): ProfileIconSize = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromRawValue(rawValue: String): ProfileIconSize = safeValueOf(rawValue)
  }
}
