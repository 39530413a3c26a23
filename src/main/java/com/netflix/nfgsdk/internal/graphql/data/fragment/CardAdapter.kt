/*
 * Converts an AppIconFragment to and from JSON with the keys unifiedEntity, onPress and
 * contextualArtwork, each an optional nested object. fromJson matches keys by their index in
 * FIELD_NAMES and leaves unmatched ones null. toJson writes all three keys in list order, nulls
 * included.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CardAdapter : Adapter<AppIconFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppIconFragment {
    var unifiedEntity: UnifiedEntity? = null
    var onPress: OnPress? = null
    var contextualArtwork: ContextualArtwork? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> unifiedEntity =
          GameDataAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
        1 -> onPress =
          TypedEntityAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
        2 -> contextualArtwork =
          IconHolderAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AppIconFragment(
      unifiedEntity = unifiedEntity,
      onPress = onPress,
      contextualArtwork = contextualArtwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppIconFragment,
  ) {
    writer.name("unifiedEntity")
    GameDataAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.unifiedEntity)

    writer.name("onPress")
    TypedEntityAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.onPress)

    writer.name("contextualArtwork")
    IconHolderAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.contextualArtwork)
  }

  /**
   * Indices 0, 1 and 2 here are the branch numbers in fromJson.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "unifiedEntity",
    "onPress",
    "contextualArtwork"
  )
}
