/*
 * Writes a PinotCapabilitiesBillboardSectionTreatmentInput as outgoing JSON and never reads one,
 * since fromJson always throws the AdapterErrors.fail error. toJson emits each field only when its
 * Optional is Present. It writes just the name/value pairs, so the caller must have opened the
 * enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBillboardSectionTreatmentInput

internal object QueryOptionsAdapter : Adapter<PinotCapabilitiesBillboardSectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw AdapterErrors.fail(
        reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PinotCapabilitiesBillboardSectionTreatmentInput,
    ) {
    // Checking Present before writer.name keeps an Absent field out of the output entirely, so
    // with both fields Absent nothing is written; a Present null still writes the name followed by
    // JSON null.
    if(value.base is Optional.Present) {
      writer.name("base")
      // The wrappers apply outermost first: optional() unwraps the Optional, nullable() handles
      // null, and obj() wraps BaseObjectAdapter's fields in a nested object.
      BaseObjectAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    }
    if(value.canHandleHiddenEntities is Optional.Present) {
      writer.name("canHandleHiddenEntities")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.canHandleHiddenEntities)
    }
    }
}
