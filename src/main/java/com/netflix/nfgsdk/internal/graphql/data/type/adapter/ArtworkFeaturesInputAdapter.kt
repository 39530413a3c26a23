package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFeatures

/**
 * Writes the image features an artwork request sets (transparency, frame type) when they are
 * Present; the braces come from obj(). The branding fields of [ImageFeatures], which no artwork
 * request sets, are not written.
 */
object ArtworkFeaturesInputAdapter : Adapter<ImageFeatures> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFeatures {
    throw AdapterErrors.inputOnly(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFeatures) {
    if (value.isTransparent is Optional.Present) {
      writer.name("isTransparent")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isTransparent)
    }
    if (value.imageFrameType is Optional.Present) {
      writer.name("imageFrameType")
      ImageFrameTypeAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.imageFrameType)
    }
  }
}
