package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum ArtworkType, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class ArtworkType(
  val rawValue: String,
) {
  APP_ICON("APP_ICON"),
  BOXSHOT("BOXSHOT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ArtworkType", listOf("APP_ICON", "BOXSHOT"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<ArtworkType> = arrayOf(APP_ICON, BOXSHOT)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): ArtworkType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromRawValue(rawValue: String): ArtworkType = safeValueOf(rawValue)
  }
}
