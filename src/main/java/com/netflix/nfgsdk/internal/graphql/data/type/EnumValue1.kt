package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum EnumValue1, as EnumValue1Adapter reads it: a raw value with no known constant is UNKNOWN__.
 */
enum class EnumValue1(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumValue1", listOf())

    fun fromRaw(rawValue: String): EnumValue1 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
