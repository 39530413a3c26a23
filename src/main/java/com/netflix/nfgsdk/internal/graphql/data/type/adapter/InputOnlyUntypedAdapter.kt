/*
 * Adapter over Nothing that rejects every read with the input-only error. It writes no output,
 * because a value of its parameter type cannot exist.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object InputOnlyUntypedAdapter : Adapter<Nothing> {
  /**
   * This is an expression body that is a throw, so the declared Nothing return type holds without
   * any value being produced.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing =
      throw AdapterErrors.inputOnlyTypeError(
          reader,
          "reader",
          customScalarAdapters,
          "customScalarAdapters",
          "Input type used in output position")

  /**
   * This method can be referenced but never actually invoked, since no Nothing argument can be
   * built, so leaving the body empty loses no data.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Nothing,
  ) {
    // No value of this type can exist, so there is nothing to write
  }
}
