package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum EnumValue, as StringScalarAdapter reads it: a raw value with no known constant is
 * UNKNOWN__.
 */
enum class EnumValue(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  object StringScalarParser {
    val type: EnumType = EnumType("EnumValue", listOf())

    fun fromRawValue(rawValue: String): EnumValue = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
