package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * A game's orientation as the schema sends it: a string value kept as its raw text. Read and
 * written by ValueWrapperAdapter; the game selections name its schema type through [type].
 */
data class CustomStringValue(
  val rawValue: String,
) {
  /** The schema type holder that the Java selections read with getEnumType(). */
  class TypeHolder(private val enumType: EnumType) {
    fun getEnumType(): EnumType = enumType
  }

  companion object {
    @JvmField
    val type: TypeHolder = TypeHolder(EnumType("CustomStringValue", listOf()))

    /** Keeps [rawValue] as it came; no value is refused. */
    fun fromString(rawValue: String): CustomStringValue = CustomStringValue(rawValue)
  }
}
