/*
 * Maps a PinotBoxShotEntityTreatment to and from a JSON object with two optional fields,
 * unifiedEntity and contextualArtwork. fromJson reads them by index until selectName no longer
 * matches, and leaves either one null when it is absent or JSON null. toJson delegates to
 * writeUnifiedEntity, which writes both names in list order. Each field goes to its own adapter:
 * TypedFragmentAdapter2 for the entity and VerticalArtworkAdapter for the artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object UnifiedEntityAdapter : Adapter<PinotBoxShotEntityTreatment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBoxShotEntityTreatment {
    var unifiedEntity: UnifiedEntity2? = null
    var contextualArtwork: ContextualArtwork2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the entity object, which TypedFragmentAdapter2 needs because it
        // rewinds to read the object twice.
        0 -> unifiedEntity = TypedFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> contextualArtwork = VerticalArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotBoxShotEntityTreatment(
      unifiedEntity = unifiedEntity,
      contextualArtwork = contextualArtwork
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBoxShotEntityTreatment) {
    writer.writeUnifiedEntity(customScalarAdapters, value)
  }

  fun JsonWriter.writeUnifiedEntity(customScalarAdapters: CustomScalarAdapters, value: PinotBoxShotEntityTreatment) {
    name("unifiedEntity")
    TypedFragmentAdapter2.obj(true).nullable().toJson(this, customScalarAdapters, value.unifiedEntity)

    name("contextualArtwork")
    VerticalArtworkAdapter.obj().nullable().toJson(this, customScalarAdapters, value.contextualArtwork)
  }

  private val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")
}
