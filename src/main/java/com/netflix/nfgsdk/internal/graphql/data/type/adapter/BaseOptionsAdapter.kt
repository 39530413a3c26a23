/*
 * Writes a PinotCapabilitiesBoxShotEntityTreatmentInput as outgoing JSON and never reads one,
 * since fromJson always throws the AdapterErrors.fail error. toJson writes only the base
 * name/value pair with no beginObject or endObject, so the enclosing object must already be open.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBoxShotEntityTreatmentInput

internal object BaseOptionsAdapter : Adapter<PinotCapabilitiesBoxShotEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw AdapterErrors.fail(
        reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PinotCapabilitiesBoxShotEntityTreatmentInput,
    ) {
    val base = value.base
    writer.name("base")
    // The wrappers apply outermost first: optional() unwraps the Optional, nullable() writes JSON
    // null for a null base, and obj() opens and closes the nested object around BaseInputAdapter.
    BaseInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
}
