/*
 * Reads and writes PasswordRules, which holds an optional minimum length, maximum length and
 * validation pattern. Every field goes through Apollo's nullable scalar adapters, so any of the
 * three keys may be missing or null and the result holds null for it. Unlike most adapters here,
 * fromJson has no !! assertions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PasswordRules

object StringLengthRulesAdapter : Adapter<PasswordRules> {
  private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasswordRules {
    var minLength: Int? = null
    var maxLength: Int? = null
    var validationPattern: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Indexes follow RESPONSE_NAMES order: 0 is minLength, 1 maxLength, 2 validationPattern.
        0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PasswordRules(
      minLength = minLength,
      maxLength = maxLength,
      validationPattern = validationPattern
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasswordRules
  ) {
    // All three keys are always written, with JSON null for unset values, so the output has a
    // fixed shape.
    writer.name("minLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
    writer.name("maxLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
    writer.name("validationPattern")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
  }
}
