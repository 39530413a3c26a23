/*
 * Converts the JSON object for an OnUPIHandleUnavailableError to and from that type. fromJson
 * reads "__typename" and "alert" in whatever order they arrive. toJson hands off to writeData,
 * which always emits the same two names in a fixed order. The nested alert object goes through
 * AlertTypenameAdapter2, wrapped so that it is buffered and accepts null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Alert
import com.netflix.nfgsdk.internal.graphql.data.OnUPIHandleUnavailableError

internal object AlertResultAdapter: Adapter<OnUPIHandleUnavailableError> {
  /**
   * selectName returns an index into this list, so "__typename" must stay at 0 and "alert" at 1 to
   * match the when branches below.
   */
  private val RESPONSE_NAMES = listOf("__typename", "alert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUPIHandleUnavailableError {
    var _typename: String? = null
    var _alert: Alert? = null
    loop@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object so the inner adapter can rewind over it, and
        // nullable() turns a JSON null into a null alert.
        1 -> _alert = AlertTypenameAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing "__typename" makes the !! throw, while a missing "alert" just leaves the property
    // null.
    return OnUPIHandleUnavailableError(
      __typename = _typename!!,
      alert = _alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnUPIHandleUnavailableError
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnUPIHandleUnavailableError
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("alert")
    AlertTypenameAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }

  const val VERSION = 8
}
