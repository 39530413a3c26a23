/*
 * Serves as an Adapter<Any> that throws in both directions. Reading throws the error from
 * AdapterErrors.inputInOutputPosition, and writing throws ClassCastException without touching the
 * writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

public object RejectingInputAdapter : Adapter<Any> {
  /**
   * The thrown value comes from AdapterErrors.inputInOutputPosition, which gets the reader, the
   * adapters and the fixed message, each paired with its parameter name.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Any = throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // Every value is rejected.
    throw ClassCastException()
  }
}
