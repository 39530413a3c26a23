/*
 * Adapter for Kotlin's Nothing type. Reading throws the input-only error, and writing does
 * nothing. No Nothing value can exist, so no call to toJson can ever actually be reached.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object InputOnlyNullAdapter : Adapter<Nothing> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Nothing {
    // Throwing is the only way a function declared to return Nothing can finish. Any parse that
    // reaches this adapter therefore fails with the inputOnlyTypeError.
    throw AdapterErrors.inputOnlyTypeError(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position")
  }

  /**
   * toJson type-checks because Nothing is a subtype of every type, but the body is empty, since no
   * caller can ever hold an argument to pass in.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Nothing,
  ) {
    // No value of this type can exist, so there is nothing to write
  }
}
