/*
 * Serializes a PinotCapabilitiesHawkinsButtonInput by writing its single base field, whose
 * contents go through CanHandleActionsInputAdapter as a nullable object; parsing from JSON is
 * refused. Unlike the conditional writers nearby, this one writes base on every call and casts it
 * to Optional.Present, so callers must supply a present base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsButtonInput

object BaseOptionalInputAdapter : Adapter<Any> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {
        // This type can only be sent, never received, so reading always throws.
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        // After this cast the compiler treats value as the input class; any other type throws
        // ClassCastException before anything is written.
        value as PinotCapabilitiesHawkinsButtonInput
        writer.name("base")
        // The base key is already written at this point, and the cast below requires base to be
        // Optional.Present.
        CanHandleActionsInputAdapter.obj().nullable().optional()
            .toJson(writer, customScalarAdapters, value.base as Optional.Present<Any?>)
    }
}
