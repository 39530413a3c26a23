/*
 * An adapter that throws in both directions. fromJson throws the
 * AdapterErrors.inputTypeInOutputPosition error, and toJson throws ClassCastException for any
 * value, before touching the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object NoValueInputAdapter2 : Adapter<Any> {
    /**
     * The reader and the scalar adapters are handed over along with their parameter names. The
     * resulting error is thrown, so no Any is returned.
     */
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
        // No value can be cast to this adapter's input type
        throw ClassCastException()
    }
}
