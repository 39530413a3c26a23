/*
 * Serializes a PinotCapabilitiesCarouselSectionInput as its single base field, handing the nested
 * CapabilitiesInput to CapabilitiesInputAdapter. That adapter in turn writes
 * capabilitiesBySectionTreatment through PinotShelvesInputAdapter, so data flows from carousel
 * section, through capabilities, to shelves. Reading is refused, because fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCarouselSectionInput

object PinotCapabilitiesCarouselSectionInputAdapter: Adapter<Any> {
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
        // Any value that is not this input type throws ClassCastException here, before a name is
        // written.
        val obj = value as PinotCapabilitiesCarouselSectionInput
        // Only the name and its value are emitted here; the caller is left to open and close the
        // enclosing object. The name must come before the value.
        writer.name("base")
        CapabilitiesInputAdapter.obj().nullable().optional().toJson(
            writer,
            customScalarAdapters,
            obj.base
        )
    }
}
