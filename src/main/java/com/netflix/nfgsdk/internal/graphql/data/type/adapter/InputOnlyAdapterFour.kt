package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

/**
 * Adapter that always fails; input types should not be used in results.
 */
internal object InputOnlyAdapterFour : Adapter<Any> {
  /**
   * Always throws via AdapterErrors.inputOnly, so a response containing this type fails parsing
   * rather than yielding a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    throw AdapterErrors.inputOnly(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  /**
   * No value is ever written, whatever is passed in.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Any value fails the cast to this input type.
    throw ClassCastException()
  }
}
