/*
 * Converts a ContextualArtwork2 to and from a JSON object with one optional field,
 * verticalArtwork, which TypenameWAdapter handles inside a buffered obj wrapper. fromJson leaves
 * the field null when it is missing or JSON null. writeValue, reached through toJson, always
 * writes the name, with null when there is no artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VerticalArtworkAdapter : Adapter<ContextualArtwork2> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("verticalArtwork" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContextualArtwork2 {
    var verticalArtwork: TypenameWData? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object so that TypenameWAdapter can rewind and re-read it.
        0 -> verticalArtwork =
            TypenameWAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ContextualArtwork2(
      verticalArtwork = verticalArtwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContextualArtwork2
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContextualArtwork2
  ) {
    writer.name("verticalArtwork")
    // The write side uses the same buffered, nullable wrapper as the read side, so reading and
    // writing wrap TypenameWAdapter the same way.
    TypenameWAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.verticalArtwork)
  }
}
