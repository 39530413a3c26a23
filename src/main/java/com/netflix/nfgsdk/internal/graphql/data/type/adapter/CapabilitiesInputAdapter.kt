/*
 * Serializes a CapabilitiesInput for outgoing requests and refuses to read one back. toJson writes
 * the single capabilitiesBySectionTreatment field and hands its value to PinotShelvesInputAdapter,
 * wrapped by obj, nullable and optional. The two Pinot section adapters call this adapter for
 * their own base field, so data flows from a section, through capabilities, to shelves.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesInput

object CapabilitiesInputAdapter: Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Reading is never supported: the error built by AdapterErrors is thrown, so the declared
        // Any is never returned.
        throw AdapterErrors.inputTypeInOutputPosition(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // A value of any other type fails here with ClassCastException before anything is written.
        val obj = value as CapabilitiesInput
        // The name has to be written before its value. No beginObject or endObject call is made
        // here, so the caller must already have an object open.
        writer.name("capabilitiesBySectionTreatment")
        PinotShelvesInputAdapter.obj().nullable().optional().toJson(
            writer,
            customScalarAdapters,
            obj.capabilitiesBySectionTreatment
        )
    }
}
