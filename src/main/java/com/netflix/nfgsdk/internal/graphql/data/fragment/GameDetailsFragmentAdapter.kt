/*
 * Maps the game-details fragment between GraphQL JSON and GameDetails across twelve fields.
 * fromJson keeps one nullable local per field and fills whichever ones the reader reports by
 * index, so any absent field simply stays null. toJson hands off to writeFragment, which emits all
 * twelve names in list order. Object fields are delegated to their own adapters wrapped by obj,
 * and the list and nullable wrappers decide whether arrays and their items may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.CustomStringValue
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ValueWrapperAdapter

object GameDetailsFragmentAdapter : Adapter<GameDetails> {
  /**
   * The position of each name is the index that the when in fromJson matches. writeFragment
   * repeats these names as literals, so a rename must be made in both places.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "contextualSynopsis",
    "orientation",
    "deviceCompatibility",
    "supportedLanguages",
    "version",
    "releaseYear",
    "taglineMessage",
    "developer",
    "features",
    "horizontalArtworks",
    "verticalArtworks",
    "similarGames"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameDetails {
    var contextualSynopsis: ContextualSynopsis? = null
    var orientation: CustomStringValue? = null
    var deviceCompatibility: String? = null
    var supportedLanguages: List<String>? = null
    var version: String? = null
    var releaseYear: Int? = null
    var taglineMessage: TaglineMessage? = null
    var developer: Developer? = null
    var features: Features? = null
    var horizontalArtworks: List<HorizontalArtwork>? = null
    var verticalArtworks: List<VerticalArtwork>? = null
    var similarGames: List<SimilarGame2?>? = null
    // The loop ends at the first index that no branch handles, which selectName gives once no
    // listed name is left in the object. Fields that are not in the list never reach a branch.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> contextualSynopsis =
            TextEvidenceAdapter.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        // ValueWrapperAdapter yields a CustomStringValue, and nullable passes a JSON null through
        // as null.
        1 -> orientation = ValueWrapperAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        2 -> deviceCompatibility =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but StringAdapter has no nullable wrapper, so each item
        // must be a non-null string.
        3 -> supportedLanguages =
            StringAdapter.list().nullable().fromJson(reader,
                customScalarAdapters)
        4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> taglineMessage =
            TaglineAdapter.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        7 -> developer =
            DeveloperAdapter.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        8 -> features =
            GameInfoAdapter.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        // Both artwork lists allow a null array but not null items, unlike similarGames below.
        9 -> horizontalArtworks =
            KeyUrlAdapter.obj(false).list().nullable().fromJson(reader,
                customScalarAdapters)
        10 -> verticalArtworks =
            KeyUrlAdapter2.obj(false).list().nullable().fromJson(reader,
                customScalarAdapters)
        // obj(true) buffers each game object in memory so that TripleDataAdapter may read it more
        // than once. The list and each of its items may be null.
        11 -> similarGames =
            TripleDataAdapter.obj(true).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an empty JSON object yields a GameDetails with every property null.
    return GameDetails(
      contextualSynopsis = contextualSynopsis, 
      orientation = orientation,
      deviceCompatibility = deviceCompatibility,
      supportedLanguages = supportedLanguages,
      version = version,
      releaseYear = releaseYear,
      taglineMessage = taglineMessage,
      developer = developer,
      features = features,
      horizontalArtworks = horizontalArtworks,
      verticalArtworks = verticalArtworks,
      similarGames = similarGames
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameDetails,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  /**
   * Like the reader, this writes only name and value pairs, and the caller opens and closes the
   * enclosing object. Nulls are written as JSON null, not skipped.
   */
  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameDetails,
  ) {
    writer.name("contextualSynopsis")
    TextEvidenceAdapter.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.contextualSynopsis)
    writer.name("orientation")
    ValueWrapperAdapter.nullable().toJson(writer, customScalarAdapters,
        value.orientation)
    writer.name("deviceCompatibility")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceCompatibility)
    writer.name("supportedLanguages")
    StringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.supportedLanguages)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("releaseYear")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
    writer.name("taglineMessage")
    TaglineAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.taglineMessage)
    writer.name("developer")
    DeveloperAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.developer)
    writer.name("features")
    GameInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.features)
    writer.name("horizontalArtworks")
    KeyUrlAdapter.obj(false).list().nullable().toJson(writer,
        customScalarAdapters, value.horizontalArtworks)
    writer.name("verticalArtworks")
    KeyUrlAdapter2.obj(false).list().nullable().toJson(writer,
        customScalarAdapters, value.verticalArtworks)
    writer.name("similarGames")
    TripleDataAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.similarGames)
  }
}
