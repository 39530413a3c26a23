/*
 * Refuses both directions for every value. fromJson throws the error that
 * AdapterErrors.inputInOutputPosition builds from the reader and the adapters, and toJson throws
 * ClassCastException before anything reaches the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

public object FailingInputAdapter : Adapter<Any> {
  /**
   * The body is a throw expression, so this never returns and the Any result type is never
   * produced.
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
