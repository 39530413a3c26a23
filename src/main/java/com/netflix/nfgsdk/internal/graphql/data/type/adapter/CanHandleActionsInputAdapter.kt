/*
 * Writes a PinotCapabilitiesButtonBaseInput as JSON holding its one "canHandleActions" field, and
 * refuses to read one back. toJson hands the list to ActionValueAdapter, wrapped so that it
 * accepts a list that may be null and is passed as an Optional; fromJson always throws, as this
 * type is only used as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesButtonBaseInput

object CanHandleActionsInputAdapter : Adapter<PinotCapabilitiesButtonBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesButtonBaseInput = throw AdapterErrors.newException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesButtonBaseInput,
  ) {
    // The field name has to be written before its value, or the writer would have no key for it.
    writer.name("canHandleActions")
    ActionValueAdapter.list().nullable().present()
    .toJson(writer,customScalarAdapters, value.canHandleActions)
  }
}
