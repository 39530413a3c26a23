package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum DetailsPageType, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class DetailsPageType(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DetailsPageType", listOf())

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<DetailsPageType> = arrayOf()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): DetailsPageType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromRawValue(rawValue: String): DetailsPageType = safeValueOf(rawValue)
  }
}
