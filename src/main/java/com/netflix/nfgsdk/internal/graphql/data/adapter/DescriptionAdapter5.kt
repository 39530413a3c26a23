/*
 * Maps a `description` field to and from PlayerSavePreferredLanguageError, and it reads or writes
 * only that field. The value is optional in both directions: a missing or null `description` gives
 * a null property, and a null property is written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerSavePreferredLanguageError

internal object DescriptionAdapter5 : Adapter<PlayerSavePreferredLanguageError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerSavePreferredLanguageError {
    var _description: String? = null
    // If `description` never appears, _description stays null and the error object is still built.
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerSavePreferredLanguageError(
      description = _description
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerSavePreferredLanguageError,
  ) {
    // The caller opens and closes the enclosing object; only this one name and its value are
    // written here.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "description",
  )

  public const val VERSION: Int = 8
}
