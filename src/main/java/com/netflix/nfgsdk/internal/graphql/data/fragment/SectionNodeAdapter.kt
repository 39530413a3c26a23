/*
 * Reads an EdgeNode in two passes. The first pass reads only __typename; then, after rewinding the
 * reader, SectionAdapter reads the whole object again when the type is one of five section types.
 * The reader must therefore support rewind, and the caller must already be inside the object.
 * Writing mirrors this: __typename is always written, and section data only when it is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SectionNodeAdapter : Adapter<EdgeNode> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("__typename" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EdgeNode {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A node without __typename fails here with IllegalStateException before any section data is
    // read.
    check(typename != null) {
      "__typename was not found"
    }
    // Rewinding returns to the start of the object, so SectionAdapter sees every field, __typename
    // included.
    reader.rewind()
    // Section data is only read for the section types that carry it
    val pinotSectionData = if
        (possibleTypes("PinotCarouselSection",
        "PinotGallerySection", "PinotListSection", "PinotSingleItemSection",
        "PinotZeroItemsSection").evaluate(customScalarAdapters.variables(), typename)) {
        // For example, typename PinotListSection is parsed here, while any typename outside the
        // five listed leaves pinotSectionData null.
        SectionAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
    return EdgeNode(
      __typename = typename, 
      pinotSectionData = pinotSectionData
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EdgeNode
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EdgeNode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    when(value.pinotSectionData) {
      null -> { 
        
      } 
      else -> SectionAdapter.toJson(writer, customScalarAdapters, value.pinotSectionData)
    }
  }
}
