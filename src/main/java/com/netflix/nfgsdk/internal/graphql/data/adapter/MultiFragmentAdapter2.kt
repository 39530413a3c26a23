/*
 * Decodes one GraphQL object into GameFields by reading its __typename and then letting six
 * fragment adapters each parse that same object. fromJson first scans for __typename, then rewinds
 * the reader before every fragment adapter, so each of the seven passes starts at the object's
 * first field. toJson writes __typename followed by each fragment's fields into one JSON object,
 * with no nested object per fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GameFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ArtworkContainerAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummaryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummaryAdapter2
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameRecommendationAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.writeGameSummary

object MultiFragmentAdapter2 : Adapter<GameFields> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameFields {
    var __typename: String? = null
    // Only __typename is listed, so the other fields are left for the fragment adapters, and any
    // result other than index 0 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with this message when the object has no __typename, before any
    // fragment is parsed.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each rewind returns the reader to the start of the object. Without it, the next adapter
    // would begin after the fields the previous one consumed and would miss them, so the reader
    // must be able to go back.
    reader.rewind()
    val gameDetails = GameDetailsFragmentAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameSummary = GameSummaryAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameBillboard = GameSummaryAdapter2.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameTrailer = GameRecommendationAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameInstallationInfo = GameInstallationAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameArtwork = ArtworkContainerAdapter.fromJson(reader, customScalarAdapters)
    return GameFields(
      __typename = __typename,
      gameDetails = gameDetails,
      gameSummary = gameSummary,
      gameBillboard = gameBillboard,
      gameTrailer = gameTrailer,
      gameInstallationInfo = gameInstallationInfo,
      gameArtwork = gameArtwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameFields,
  ) {
    // The output starts with __typename and then follows the same fragment order that fromJson
    // reads, so a reader of this output finds __typename in the first pass.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GameDetailsFragmentAdapter.writeFragment(writer, customScalarAdapters, value.gameDetails)
    GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
    GameSummaryAdapter2.writeGameSummary(writer, customScalarAdapters, value.gameBillboard)
    GameRecommendationAdapter.toJson(writer, customScalarAdapters, value.gameTrailer)
    GameInstallationAdapter.toJson(writer, customScalarAdapters, value.gameInstallationInfo)
    ArtworkContainerAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
  }
}
