/*
 * Converts between a JSON object's single description field and PlayerPrivacyUpdateSettingError,
 * in both directions, and description may be null or absent. fromJson expects the reader to be
 * inside the object already. write emits only the name and value, so the caller opens and closes
 * the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerPrivacyUpdateSettingError

/** Adapter for [PlayerPrivacyUpdateSettingError]. */
object DescriptionAdapter9 : Adapter<PlayerPrivacyUpdateSettingError> {
  private val FIELD_NAMES = listOf("description")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlayerPrivacyUpdateSettingError {
    var description: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // If the key is absent, description stays null, which gives the same result as an explicit
        // JSON null.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlayerPrivacyUpdateSettingError(
      description = description,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerPrivacyUpdateSettingError,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerPrivacyUpdateSettingError,
  ) {
    // A null description is written as a JSON null, so the key is still present.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  const val VERSION = 8
}
