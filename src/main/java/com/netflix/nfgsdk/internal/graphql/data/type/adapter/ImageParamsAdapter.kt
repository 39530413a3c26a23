/*
 * Writes an ArtworkParams into an object its caller opens, one Present field at a time, and hands
 * nested values to other adapters. The enums go to ArtworkTypeAdapter and ImageFormatAdapter, the
 * dimension to ArtworkDimensionInputAdapter and the features to ArtworkFeaturesInputAdapter. Those
 * two nested adapters write no braces themselves, so each is wrapped in obj() here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams

/**
 * Writes the fields of an ArtworkParams input (the image parameters of the game and page queries).
 * Only Present fields are written; reading fails since input types are not used in results.
 */
object ImageParamsAdapter : Adapter<ArtworkParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkParams {
    throw AdapterErrors.inputOnly(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkParams) {
    if (value.artworkType is Optional.Present) {
      writer.name("artworkType")
      // There is no nullable() wrapper, so a Present artworkType must hold a non-null value.
      ArtworkTypeAdapter.optional().toJson(writer, customScalarAdapters, value.artworkType)
    }
    if (value.format is Optional.Present) {
      writer.name("format")
      ImageFormatAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.format)
    }
    if (value.formats is Optional.Present) {
      writer.name("formats")
      // Written as a JSON array with each element passed through ImageFormatAdapter; a Present
      // null writes null, not an empty array.
      ImageFormatAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.formats)
    }
    if (value.dimension is Optional.Present) {
      writer.name("dimension")
      // For example, a dimension that is Present with only width = Present(100) writes
      // "dimension":{"width":100}.
      ArtworkDimensionInputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.dimension)
    }
    if (value.features is Optional.Present) {
      writer.name("features")
      // Unlike dimension, features may be Present(null), which writes an explicit null.
      ArtworkFeaturesInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.features)
    }
  }
}
