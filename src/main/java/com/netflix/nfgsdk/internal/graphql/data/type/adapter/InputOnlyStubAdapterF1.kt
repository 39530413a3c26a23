/*
 * Refuses all work: reading raises the input-in-output-position error and writing throws
 * ClassCastException for any value, so using this adapter anywhere ends serialization or parsing
 * with an exception.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object InputOnlyStubAdapterF1 : Adapter<Any> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Any {
        // Every read throws.
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any
    ) {
        // Unconditional throw; nothing is emitted.
        throw ClassCastException()
    }
}
