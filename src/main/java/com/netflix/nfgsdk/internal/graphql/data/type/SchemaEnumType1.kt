package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum SchemaEnumType1, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class SchemaEnumType1(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SchemaEnumType1", listOf())

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<SchemaEnumType1> = arrayOf()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): SchemaEnumType1 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
