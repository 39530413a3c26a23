/*
 * Serializes PinotReminderHoverSoonInput, which has no fields to send, and rejects any attempt to
 * read it; PinotShelvesInputAdapter uses it for the pinotReminderHoverSoon key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotReminderHoverSoonInput

object PinotReminderHoverSoonAdapter : Adapter<PinotReminderHoverSoonInput> {
  /**
   * Throws on every call via AdapterErrors.illegalInputPosition.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotReminderHoverSoonInput =
      throw AdapterErrors.illegalInputPosition(
      reader = reader,
      parameterName = "reader",
      customScalarAdapters = customScalarAdapters,
      customScalarAdaptersParamName = "customScalarAdapters",
      typeKind = "Input type used in output position",
  )

  /**
   * Emits nothing, so under obj() a present value is written as an empty object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotReminderHoverSoonInput,
  ) {
    // No fields to write.
  }
}
