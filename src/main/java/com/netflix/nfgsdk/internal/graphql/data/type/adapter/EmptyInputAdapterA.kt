/*
 * Serializes EmptyInputA as an input object with no fields, and refuses to deserialize it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.EmptyInputA

object EmptyInputAdapterA : Adapter<EmptyInputA> {
  /**
   * Always throws through AdapterErrors.illegalInputPosition, so an EmptyInputA can never be read
   * from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmptyInputA =
      throw AdapterErrors.illegalInputPosition(
      reader = reader,
      parameterName = "reader",
      customScalarAdapters = customScalarAdapters,
      customScalarAdaptersParamName = "customScalarAdapters",
      typeKind = "Input type used in output position",
  )

  /**
   * With nothing written here, calling this through obj() produces an empty object {} whenever a
   * value is present.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmptyInputA,
  ) {
    // No fields to write.
  }
}
