/*
 * Maps a gradient's orientation and showGradient flag between JSON and OrientationMetadatum; both
 * fields are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.fromRawValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GradientOrientation

object GradientAdapter : Adapter<OrientationMetadatum> {
  private val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrientationMetadatum {
    var _orientation: GradientOrientation? = null
    var _showGradient: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The enum arrives as its raw string and is converted with
        // GradientOrientation.fromRawValue, not through an adapter.
        0 -> _orientation =
            GradientOrientation.fromRawValue(reader.nextString()!!.toString())
        1 -> _showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key is missing, the !! throws a NullPointerException here, after the whole object
    // has been read.
    return OrientationMetadatum(
      orientation = _orientation!!,
      showGradient = _showGradient!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrientationMetadatum,
  ) {
    writer.name("orientation")
    // The enum goes out as its rawValue string, the same form fromJson reads.
    writer.value(value.orientation.rawValue)
    writer.name("showGradient")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
  }

  const val VERSION: Int = 8
}
