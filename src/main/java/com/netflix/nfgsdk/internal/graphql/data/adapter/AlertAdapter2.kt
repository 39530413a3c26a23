/*
 * Reads and writes OnUPIHandleModerationError, an object with a required "__typename" string and
 * an optional "alert" parsed by AlertTypenameAdapter. fromJson collects the values in local
 * variables while the loop walks the object's names, then builds the result once the loop ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AlertHolder
import com.netflix.nfgsdk.internal.graphql.data.OnUPIHandleModerationError

internal object AlertAdapter2 : Adapter<OnUPIHandleModerationError> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "alert"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnUPIHandleModerationError {
    var typename: String? = null
    var alert: AlertHolder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> alert = AlertTypenameAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // typename!! throws if "__typename" never appeared, whereas a missing or null "alert" just
    // yields alert = null.
    return OnUPIHandleModerationError(
      __typename = typename!!,
      alert = alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnUPIHandleModerationError,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // This key is written even when value.alert is null, so the output always holds both keys, for
    // example {"__typename": ..., "alert": null}.
    writer.name("alert")
    AlertTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }

  const val VERSION: Int = 8
}
