/*
 * Wraps the value of the "ngpPlayerPrivacy_removePlayerBlock" response key in a
 * RemovePlayerBlockResult, delegating the nested value to RemovePlayerBlockResultAdapter. The
 * nested object is buffered on both read and write, and the field is required.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockResult2

internal object RemovePlayerBlockAdapter: Adapter<RemovePlayerBlockResult>{
  private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_removePlayerBlock")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockResult {
    var _ngpPlayerPrivacy_removePlayerBlock: RemovePlayerBlockResult2? = null
    loop@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object in memory, so the inner adapter may rewind over it
        // when reading.
        0 -> _ngpPlayerPrivacy_removePlayerBlock = RemovePlayerBlockResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The response key maps to the removePlayerBlockResult2 property; if the key is missing, the
    // !! throws.
    return RemovePlayerBlockResult(
      removePlayerBlockResult2 = _ngpPlayerPrivacy_removePlayerBlock!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovePlayerBlockResult
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovePlayerBlockResult
  ) {
    // This JSON name is the response key, not the Kotlin property name, so it must stay identical
    // to the entry in RESPONSE_NAMES.
    writer.name("ngpPlayerPrivacy_removePlayerBlock")
    RemovePlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.removePlayerBlockResult2)
  }

  const val VERSION = 8
}
