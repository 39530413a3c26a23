/*
 * Maps `preferredLanguageForGame` to and from PlayerSavePreferredLanguageSuccess, where the field
 * is a non-null string. Decoding reads only that field, and encoding writes only that name and
 * value, without the surrounding braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerSavePreferredLanguageSuccess

internal object PreferredLanguageAdapter2 : Adapter<PlayerSavePreferredLanguageSuccess> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerSavePreferredLanguageSuccess {
    var _preferredLanguageForGame: String? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        // Each time this name is read it overwrites _preferredLanguageForGame, so a repeated name
        // keeps the later value.
        0 ->
            _preferredLanguageForGame =
            StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If `preferredLanguageForGame` never appeared, the `!!` throws NullPointerException instead
    // of building a success value with no language.
    return PlayerSavePreferredLanguageSuccess(
      preferredLanguageForGame = _preferredLanguageForGame!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerSavePreferredLanguageSuccess,
  ) {
    writer.name("preferredLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "preferredLanguageForGame",
  )

  public const val VERSION: Int = 8
}
