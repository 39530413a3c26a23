/*
 * Reads and writes the required "preferredLanguageForGame" string of a PreferredLanguageHolder
 * through StringAdapter. The field scan stops at the first result other than 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PreferredLanguageHolder

object PreferredLanguageAdapter : Adapter<PreferredLanguageHolder> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "preferredLanguageForGame"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageHolder {
    var preferredLanguageForGame: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    
    // A response without that field leaves the local null, and the !! throws NullPointerException
    // rather than returning a holder with no language.
    return PreferredLanguageHolder(
      preferredLanguageForGame = preferredLanguageForGame!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageHolder) {
    // Only the name/value pair is written, and the enclosing object is opened by the caller.
    writer.name("preferredLanguageForGame")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
  }
}
