/*
 * Maps a JSON object holding minLength, maxLength and validationPattern to UserLoginId and back.
 * Each value is an optional scalar, read and written with a nullable Int or String adapter in the
 * order of RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UserLoginId

object ValidationRulesAdapter : Adapter<UserLoginId> {
  private val RESPONSE_NAMES =
      listOf(
          "minLength",
          "maxLength",
          "validationPattern",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginId {
    var minLength: Int? = null
    var maxLength: Int? = null
    var validationPattern: String? = null
    // Example: {"minLength": 3, "validationPattern": null} gives minLength 3, maxLength null and
    // validationPattern null, since maxLength is absent and the pattern is JSON null. Nothing here
    // compares minLength with maxLength or checks the pattern, so values are kept exactly as
    // received.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserLoginId(
      minLength = minLength,
      maxLength = maxLength,
      validationPattern = validationPattern
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserLoginId) {
    writeValidationRules(writer, customScalarAdapters, value)
    }

    /**
     * All three names are always written, with null values as JSON null, inside an object the
     * caller has begun.
     */
    fun writeValidationRules(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserLoginId) {
    writer.name("minLength")
    NullableIntAdapter.toJson(writer,
        customScalarAdapters, value.minLength)
    writer.name("maxLength")
    NullableIntAdapter.toJson(writer,
        customScalarAdapters, value.maxLength)
    writer.name("validationPattern")
    NullableStringAdapter.toJson(writer,
        customScalarAdapters, value.validationPattern)
  }
}
