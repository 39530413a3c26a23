/*
 * Builds a FooterLine from a single JSON object in two passes. The first pass takes only
 * __typename, and the second, after a rewind, lets ConsentOptionAdapter read the whole object into
 * locValue. Writing emits __typename first and then ConsentOptionAdapter's fields at the same
 * level.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Reads __typename, then lets ConsentOptionAdapter read the remaining fields of the same object
internal object TypenameEntityAdapter : Adapter<FooterLine> {
  private val typenameSelection: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FooterLine
      {
    var typename: String? = null
    while(true) {
      // Only __typename is matched; the first other result ends the loop.
      when (reader.selectName(typenameSelection)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A FooterLine is never built without a type name: a missing key raises IllegalStateException
    // here.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewind the reader so we always read __typename first
    reader.rewind()
    // This second pass reads the same object, starting again at its first key.
    val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return FooterLine(

    	__typename = typename,
    	locValue = locValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FooterLine) {
    
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    // ConsentOptionAdapter writes straight into the current object, since no wrapping name or
    // object is opened first.
    ConsentOptionAdapter.toJson(writer, customScalarAdapters, value.locValue)
  }
}
