/*
 * Converts a JSON object with __typename and alert fields into UpiHandleValidationError and back.
 * fromJson reads both fields in whatever order they arrive and then builds the value. toJson hands
 * off to writeAlertResponse, which writes the same two names in a fixed order, so the two
 * directions mirror each other.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlin.collections.listOf

object AlertResponseAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.UpiHandleValidationError> {
  /**
   * selectName returns indexes into this list, so the when branches 0 and 1 must stay in this
   * order.
   */
  private val FIELD_NAMES = 
    listOf<String>("__typename",
        "alert")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.UpiHandleValidationError {
        var __typename: String? = null
        var alert: com.netflix.nfgsdk.internal.graphql.data.Alert? = null

        // The loop runs until selectName returns no listed index; a field that never appears
        // leaves its variable null.
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> alert = com.netflix.nfgsdk.internal.graphql.data.adapter.AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename!! throws if that field was absent, while alert may stay null, for example for
        // "alert": null.
        return com.netflix.nfgsdk.internal.graphql.data.UpiHandleValidationError(
          __typename = __typename!!,
          alert = alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.UpiHandleValidationError) {
      writeAlertResponse(writer, customScalarAdapters, value)
    }

    fun writeAlertResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.UpiHandleValidationError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("alert")
        com.netflix.nfgsdk.internal.graphql.data.adapter.AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
}
