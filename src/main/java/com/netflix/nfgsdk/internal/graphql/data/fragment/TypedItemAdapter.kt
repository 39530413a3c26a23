/*
 * Builds a LocalizedLabel from one JSON object: it reads __typename, rewinds, and has
 * ConsentOptionAdapter parse the same object into locValue. toJson reverses this by writing
 * __typename and then ConsentOptionAdapter's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Reads __typename, then lets ConsentOptionAdapter read the remaining fields of the same object
internal object TypedItemAdapter : Adapter<LocalizedLabel> {
  private val typenameSelection: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedLabel
      {
    var typename: String? = null
    while(true) {
      // Index 0 means the next key is __typename, and any other result stops the scan.
      when (reader.selectName(typenameSelection)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Parsing fails with IllegalStateException rather than returning a label with no type.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewind the reader so we always read __typename first
    reader.rewind()
    // After the rewind, ConsentOptionAdapter reads the object again from its first key.
    val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return LocalizedLabel(

    	__typename = typename,
    	locValue = locValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedLabel) {
    
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    // No name is written before this call, so the fields written here sit beside __typename in the
    // same object, not in a nested one.
    ConsentOptionAdapter.toJson(writer, customScalarAdapters, value.locValue)
  }
}
