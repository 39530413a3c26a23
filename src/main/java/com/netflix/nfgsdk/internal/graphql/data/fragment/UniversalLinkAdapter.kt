/*
 * Converts an object with two optional strings, universalLinkUri and displaySubtitle, to and from
 * SubGame.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UniversalLinkAdapter : Adapter<SubGame> {
  private val linkSubtitleSelection: List<String> = listOf("universalLinkUri", "displaySubtitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGame
      {
    var universalLinkUri: String? = null
    var displaySubtitle: String? = null
    while(true) {
      // Both fields use NullableStringAdapter and keep their default of null when the key is
      // missing, so no field is required.
      when (reader.selectName(linkSubtitleSelection)) {
        0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! check here, so an empty object still gives a SubGame with both fields null.
    return SubGame(
      universalLinkUri = universalLinkUri,
      displaySubtitle = displaySubtitle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGame) {
    // toJson always writes both keys, so a key that was missing on input comes back as an explicit
    // JSON null.
    writer.name("universalLinkUri")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
    writer.name("displaySubtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
  }
}
