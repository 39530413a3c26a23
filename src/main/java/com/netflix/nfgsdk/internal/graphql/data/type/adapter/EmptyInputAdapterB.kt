/*
 * Serializes EmptyInputB as an input object carrying no fields; reading one is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.EmptyInputB

object EmptyInputAdapterB : Adapter<EmptyInputB> {
  /**
   * Never returns: the error from AdapterErrors.illegalInputPosition is thrown for any reader, so
   * EmptyInputB cannot be parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmptyInputB =
      throw AdapterErrors.illegalInputPosition(
      reader = reader,
      parameterName = "reader",
      customScalarAdapters = customScalarAdapters,
      customScalarAdaptersParamName = "customScalarAdapters",
      typeKind = "Input type used in output position",
  )

  /**
   * Writes zero pairs, so a present value wrapped with obj() becomes {} in the request JSON.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmptyInputB,
  ) {
    // No fields to write.
  }
}
