/*
 * Turns a SyntheticAllocationPayload into four JSON string fields and refuses to read one back.
 * Each field goes through NullableStringAdapter wrapped by optional(), so every property passed in
 * is an Optional of a nullable string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

/**
 * Input Adapter for type SyntheticAllocationPayload
 */
object ClientVersionInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload> {
  /**
   * Reading is rejected through AdapterErrors.fail, so no SyntheticAllocationPayload is ever built
   * from JSON here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload = throw AdapterErrors.fail(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  /**
   * All four names are written without checking Optional.Present, in a fixed key order:
   * appVersion, appVersionState, osVersion, sdkVersion. Each name is followed at once by its
   * value, as the writer needs.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload) {
    writer.name("appVersion")
    NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("appVersionState")
    NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersionState)
    writer.name("osVersion")
    NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion)
    writer.name("sdkVersion")
    NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion)
  }
}
