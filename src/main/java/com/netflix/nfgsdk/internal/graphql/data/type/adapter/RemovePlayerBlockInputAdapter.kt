package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockInput

/**
 * Writes the fields of a RemovePlayerBlockInput; reading fails since input types are not used in results.
 */
internal object RemovePlayerBlockInputAdapter : Adapter<RemovePlayerBlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockInput {
    throw AdapterErrors.inputOnly(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockInput) {
    // The caller (obj()) opens and closes the enclosing object.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
