/*
 * Maps a JSON object holding a nullable ngpCheckAccess field to CheckAccessResult and back. The
 * value goes through AccessResultAdapter wrapped by obj(true), which buffers the nested object
 * before reading so the inner adapter may rewind within it. nullable() turns a JSON null into a
 * null field and a null field back into JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccessResult
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessResult

// Adapter for CheckAccessResult (field: ngpCheckAccess)
object NgpCheckAccessAdapter : Adapter<CheckAccessResult> {
  private val selectionNames = listOf("ngpCheckAccess")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResult {
    var ngpCheckAccess: AccessResult? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        // A missing ngpCheckAccess key leaves the field null, the same as an explicit JSON null.
        0 -> ngpCheckAccess = AccessResultAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CheckAccessResult(ngpCheckAccess = ngpCheckAccess)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckAccessResult) {
    writeCheckAccess(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the name/value pair inside an object the caller has opened. A null ngpCheckAccess
   * is written as JSON null, not omitted.
   */
  fun writeCheckAccess(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckAccessResult) {
    writer.name("ngpCheckAccess")
    AccessResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
  }
}
