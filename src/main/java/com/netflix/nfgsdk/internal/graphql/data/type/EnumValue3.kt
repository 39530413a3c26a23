package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum EnumValue3, as EnumValue3Adapter reads it: a raw value with no known constant is UNKNOWN__.
 */
enum class EnumValue3(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumValue3", listOf())

    fun fromRaw(rawValue: String): EnumValue3 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
