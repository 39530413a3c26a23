/*
 * Converts LanguagePreferences, a game's preferred and default language strings, to and from JSON.
 * fromJson fills both from keys matched by index in RESPONSE_NAMES, and toJson writes them back in
 * that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LanguagePreferencesAdapter : Adapter<LanguagePreferences> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LanguagePreferences {
    var preferredLanguageForGame: String? = null
    var defaultLanguageForGame: String? = null
    // A key found twice overwrites the earlier value, and any result other than 0 or 1 ends the
    // loop.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> preferredLanguageForGame = StringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> defaultLanguageForGame = StringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either key is missing, !! throws NullPointerException instead
    // of building a partial object.
    return LanguagePreferences(
      preferredLanguageForGame = preferredLanguageForGame!!,
      defaultLanguageForGame = defaultLanguageForGame!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LanguagePreferences,
  ) {
    writer.name("preferredLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.preferredLanguageForGame)
    writer.name("defaultLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
  }

  private val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame",
      "defaultLanguageForGame")
}
