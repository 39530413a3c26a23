package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum ScalarValue, as ScalarValueAdapter reads it: a raw value with no known constant is UNKNOWN__.
 */
enum class ScalarValue(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ScalarValue", listOf())

    fun fromRaw(rawValue: String): ScalarValue = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
