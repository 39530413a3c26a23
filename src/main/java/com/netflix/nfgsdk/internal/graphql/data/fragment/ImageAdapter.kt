/*
 * Reads and writes Image as a JSON object with one optional field, image, whose nested object goes
 * through Image2Adapter wrapped with obj() and nullable().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ImageAdapter : Adapter<Image> {
  private val NAMES: List<String>  = listOf("image") 

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
    var image: Image2? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // Because of nullable(), a JSON null gives a null image. If the field is absent, image
        // simply stays null and no error is raised.
        0 -> image = Image2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Image(
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
    writer.name("image")
    // The image name is always written, as an explicit JSON null when value.image is null.
    Image2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
