/*
 * Wraps an optional upiHandleAvailability object in UpiHandleAvailabilityHolder, and hands the
 * nested object to HandleResultAdapter in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailability
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityHolder

private val RESPONSE_NAMES = listOf("upiHandleAvailability")


public object UpiHandleAvailabilityAdapter : Adapter<UpiHandleAvailabilityHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpiHandleAvailabilityHolder {
    var upiHandleAvailability: UpiHandleAvailability? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, so the inner adapter gets a rewindable reader.
        // nullable() turns a JSON null into null, and a response without this field also leaves it
        // null.
        0 -> upiHandleAvailability =
            HandleResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UpiHandleAvailabilityHolder(upiHandleAvailability = upiHandleAvailability)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiHandleAvailabilityHolder,
  ) {
    // The name is written even when the value is null, so the output always carries the key, as in
    // {"upiHandleAvailability": null}.
    writer.name("upiHandleAvailability")
    HandleResultAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.upiHandleAvailability)
  }
}
