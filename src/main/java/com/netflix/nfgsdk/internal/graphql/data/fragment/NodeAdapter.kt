/*
 * Converts a node object between JSON and LocalizedFooterLine. Reading scans for __typename,
 * rewinds, and hands the whole object to ConsentOptionAdapter whatever the type is. Writing emits
 * __typename and then ConsentOptionAdapter's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<LocalizedFooterLine> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedFooterLine {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails with an IllegalStateException that carries this message.
    check(__typename != null) { "__typename was not found" }
    // Without the rewind, ConsentOptionAdapter would begin after the fields already scanned and
    // could miss them.
    reader.rewind()
    val localizedFooterLine = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return LocalizedFooterLine(
      typename = __typename,
      localizedValue = localizedFooterLine
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedFooterLine) {
    writeNode(writer, customScalarAdapters, value, )
  }

  fun writeNode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedFooterLine,
  ) {
    
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    
    
    // No object is opened here, so the consent fields land beside __typename.
    ConsentOptionAdapter.toJson(writer, customScalarAdapters, value.localizedValue)
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
