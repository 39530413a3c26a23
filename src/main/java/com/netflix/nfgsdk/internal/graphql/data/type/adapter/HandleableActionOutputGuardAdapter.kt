/*
 * Blocks HandleableActionOutput from passing through this adapter. Reading throws the error made
 * by AdapterErrors.fail, and writing throws ClassCastException without touching the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

/**
 * Input Adapter Guard for type HandleableActionOutput: reading fails and writing always throws.
 */
object HandleableActionOutputGuardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.HandleableActionOutput> {
  /**
   * Hands the reader, the adapters and their parameter names to AdapterErrors.fail and throws the
   * result, so no HandleableActionOutput is returned.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.HandleableActionOutput = throw AdapterErrors.fail(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  /**
   * value is ignored, and the exception is raised before any output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.HandleableActionOutput) = throw ClassCastException()
}
