/*
 * An adapter usable in neither direction. fromJson throws the error produced by
 * AdapterErrors.inputTypeInOutputPosition, and toJson throws ClassCastException for every value
 * without emitting any JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object NoValueInputAdapter3 : Adapter<Any> {
    /**
     * Builds the error from the reader and the scalar adapters, each paired with its parameter
     * name, and throws it. This method never completes normally.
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
