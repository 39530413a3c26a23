package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum EnumTypeDefinitionD, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class EnumTypeDefinitionD(
  val rawValue: String,
) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumTypeDefinitionD", listOf("SAME_ACCOUNT"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<EnumTypeDefinitionD> = arrayOf(SAME_ACCOUNT)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): EnumTypeDefinitionD = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
