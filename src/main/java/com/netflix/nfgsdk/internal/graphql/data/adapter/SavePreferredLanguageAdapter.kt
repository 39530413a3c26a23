/*
 * Converts SavePreferredLanguageData to and from JSON with the single field
 * "ngpPlayer_savePreferredLanguage", whose object is handed to PreferredLanguageResultAdapter
 * through obj(true).nullable().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PreferredLanguage
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageData

object SavePreferredLanguageAdapter : Adapter<SavePreferredLanguageData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferredLanguageData {
    var preferredLanguage: PreferredLanguage? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> preferredLanguage = PreferredLanguageResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is used here: if the field is absent or JSON null, preferredLanguage stays null and
    // the data is still built.
    return SavePreferredLanguageData(
      preferredLanguage = preferredLanguage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePreferredLanguageData
  ) {
    writer.name("ngpPlayer_savePreferredLanguage")
    // A null preferredLanguage is written as JSON null under the same key, which fromJson reads
    // back as null.
    PreferredLanguageResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferredLanguage)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpPlayer_savePreferredLanguage"
  )
}
