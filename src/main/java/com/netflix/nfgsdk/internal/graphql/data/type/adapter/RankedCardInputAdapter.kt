/*
 * Serializes RankedCardInput for GraphQL requests and refuses to read it back. fromJson always
 * throws through AdapterErrors.inputTypeInOutput, because an input type cannot appear in a
 * response. toJson writes nothing to the writer for any value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.RankedCardInput

object RankedCardInputAdapter : Adapter<RankedCardInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RankedCardInput {
    throw AdapterErrors.inputTypeInOutput(reader, "reader", adapters, "customScalarAdapters",
        "Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: RankedCardInput,
  ) {
  }
}
