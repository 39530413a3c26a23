/*
 * Serializes a PinotCapabilitiesSingleItemSectionInput as its one base field. The nested
 * CapabilitiesInput goes to CapabilitiesInputAdapter, which writes capabilitiesBySectionTreatment
 * through PinotShelvesInputAdapter, giving the path single-item section, then capabilities, then
 * shelves. fromJson always throws, so this adapter only writes.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSingleItemSectionInput

object PinotCapabilitiesSingleItemSectionInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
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
        // A value of any other type fails here with ClassCastException, so nothing is written for
        // it.
        val obj = value as PinotCapabilitiesSingleItemSectionInput
        // No beginObject or endObject call is made here, so the caller must have an object open.
        // The name is written first because the value has to follow it.
        writer.name("base")
        CapabilitiesInputAdapter.obj().nullable().optional().toJson(
            writer,
            customScalarAdapters,
            obj.base
        )
    }
}
