/*
 * Serializes SubmitStatValueAsIntInput into three required fields of an object that the caller
 * opens, and refuses reading with the inputInOutputPosition error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput

public object StatDefinitionInputAdapter : Adapter<SubmitStatValueAsIntInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitStatValueAsIntInput =
      throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitStatValueAsIntInput,
  ) {
    // No field is optional here, so all three names are always written in this order with non-null
    // adapters. Example: "wins", 3 and "k1" give
    // "statDefinitionName":"wins","statValue":3,"idempotentKey":"k1".
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.statDefinitionName)
    writer.name("statValue")
    // IntAdapter writes statValue as a JSON number, not a string.
    IntAdapter.toJson(writer, customScalarAdapters, `value`.statValue)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.idempotentKey)
  }
}
