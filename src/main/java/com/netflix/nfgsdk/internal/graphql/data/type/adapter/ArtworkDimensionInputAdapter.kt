/*
 * Writes an ArtworkDimension's four fields into a JSON object that the caller has already opened;
 * ImageParamsAdapter uses it for its dimension field. An Absent field is left out entirely. A
 * Present field is written even when it holds null, so the server can tell an unset field from an
 * explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimension

/**
 * Writes the fields of an ArtworkDimension input (only the Present ones); the braces come from
 * obj(). Reading fails since input types are not used in results.
 */
object ArtworkDimensionInputAdapter : Adapter<ArtworkDimension> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkDimension {
    throw AdapterErrors.inputOnly(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  /**
   * Fields are checked and written in a fixed order. For example, width = Present(300) with the
   * rest Absent writes only "width":300. With every field Absent nothing is written, giving {}
   * once obj() wraps it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkDimension) {
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.width)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.height)
    }
    // The two variance fields go through the Double adapter, unlike the integer width and height.
    if (value.widthVariance is Optional.Present) {
      writer.name("widthVariance")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.widthVariance)
    }
    if (value.heightVariance is Optional.Present) {
      writer.name("heightVariance")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.heightVariance)
    }
  }
}
