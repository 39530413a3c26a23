/*
 * Maps an object with one upiSetHandle field to UpiSetHandle and back, handing the nested value to
 * UpiHandleAdapter. The field is optional: it may be missing or null, and the result then holds
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UpiHandle
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandle

internal object UpiSetHandleAdapter : Adapter<UpiSetHandle> {
  private val selectionNames = listOf("upiSetHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandle {
    var upiSetHandle: UpiHandle? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // nullable() returns null for a JSON null before obj(true) is reached. Otherwise obj(true)
        // buffers the nested object and opens and closes it around UpiHandleAdapter.
        0 -> upiSetHandle = UpiHandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UpiSetHandle(
        upiSetHandle = upiSetHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandle) {
    writer.name("upiSetHandle")
    UpiHandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
  }
}
