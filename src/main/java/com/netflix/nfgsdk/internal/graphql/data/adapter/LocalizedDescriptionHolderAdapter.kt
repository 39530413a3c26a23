/*
 * Maps a HandleAvailable to and from JSON holding one optional "localizedDescription" object. The
 * object's contents are delegated to TypenameFragmentAdapter3 in buffered form.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.HandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription6

object LocalizedDescriptionHolderAdapter : Adapter<HandleAvailable> {
  private val RESPONSE_NAMES: List<String> = listOf("localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HandleAvailable {
    var localizedDescription: LocalizedDescription6? = null

    // Any selectName result other than 0 ends the loop, so an absent key leaves
    // localizedDescription null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The obj(true) wrapper buffers the nested object so the inner adapter can read it again.
        // The nullable() wrapper maps a JSON null to null.
        0 -> localizedDescription = TypenameFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HandleAvailable(localizedDescription=localizedDescription)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HandleAvailable,
  ) {
    // The key is written even when the value is null.
    writer.name("localizedDescription")
    TypenameFragmentAdapter3.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.localizedDescription)
  }
}
