package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithBasicImageAdapter : Adapter<TypenameWithBasicImage> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWithBasicImage {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    val __typename = _typename
    // Without __typename this throws IllegalStateException before the reader is rewound for the
    // image fields.
    check(__typename != null) { "__typename was not found" }
    // Read the same object again for the fragment's own fields
    reader.rewind()
    val basicImage = BasicImageAdapter.fromJson(reader, customScalarAdapters)

    return TypenameWithBasicImage(
      __typename = __typename,
      basicImage = basicImage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameWithBasicImage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The image fields are written flat into the current object after __typename, which mirrors
    // how fromJson reads them from the same object.
    BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
  }
}
