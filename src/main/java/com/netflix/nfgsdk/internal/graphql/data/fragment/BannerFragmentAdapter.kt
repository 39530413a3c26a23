/*
 * Converts a banner section between GraphQL JSON and MultiHeadlineSectionTreatment. fromJson
 * collects each known field into a local and builds the value once the reader reports no further
 * listed name. toJson hands off to writeFragment, which writes the same five names in the same
 * order. The nested orientation metadata and banner objects go through GradientAdapter and
 * ArtworkWrapperAdapter, wrapped in obj, nullable and list, so JSON nulls and arrays are handled
 * before those adapters see a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BannerFragmentAdapter : Adapter<MultiHeadlineSectionTreatment> {
  /**
   * Each name's position here is the index that selectName returns and the when branches match on,
   * so reordering the list means renumbering the branches.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "headline",
    "subHeadline",
    "orientationMetadata",
    "banner"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MultiHeadlineSectionTreatment {
    var id: String? = null
    var headline: String? = null
    var subHeadline: String? = null
    var orientationMetadata: List<OrientationMetadatum?>? = null
    var banner: Banner? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Read as a nullable array whose items may each be null or an object, for example null, []
        // or [null, {...}].
        3 -> orientationMetadata =
            GradientAdapter.obj(false).nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        4 -> banner =
            ArtworkWrapperAdapter.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // A missing id fails here with a NullPointerException, because only the other four fields may
    // stay null.
    return MultiHeadlineSectionTreatment(
      id = id!!,
      headline = headline,
      subHeadline = subHeadline,
      orientationMetadata = orientationMetadata,
      banner = banner
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MultiHeadlineSectionTreatment,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  /**
   * Writes only names and values, with no beginObject or endObject, so the caller must already
   * have opened the enclosing object.
   */
  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MultiHeadlineSectionTreatment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.name("subHeadline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
    writer.name("orientationMetadata")
    GradientAdapter.obj(false).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.orientationMetadata)
    writer.name("banner")
    ArtworkWrapperAdapter.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.banner)
  }
}
