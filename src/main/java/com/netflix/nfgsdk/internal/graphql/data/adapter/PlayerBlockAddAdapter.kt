/*
 * Reads and writes a single-field object whose ngpPlayerPrivacy_addPlayerBlock value is a nested
 * object handed to PlayerBlockResultAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockData
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutationData

internal object PlayerBlockAddAdapter : Adapter<AddPlayerBlockData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : AddPlayerBlockData {
    var _ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlockMutationData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) makes the inner adapter read between this value's braces from a buffered copy,
        // which the rewind calls in PlayerBlockResultAdapter rely on.
        0 -> _ngpPlayerPrivacy_addPlayerBlock = PlayerBlockResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing ngpPlayerPrivacy_addPlayerBlock key leaves the local null, so !! throws rather
    // than building partial data.
    return AddPlayerBlockData(
      ngpPlayerPrivacy_addPlayerBlock = _ngpPlayerPrivacy_addPlayerBlock!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockData) {
    writer.name("ngpPlayerPrivacy_addPlayerBlock")
    // The same obj(true) wrapping as on read writes the result as its own nested object under the
    // name just written.
    PlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_addPlayerBlock)
  }

  private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_addPlayerBlock")
}
