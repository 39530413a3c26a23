/*
 * An adapter that supports neither direction. fromJson throws the error from
 * AdapterErrors.inputTypeInOutputPosition, and toJson throws ClassCastException for every value,
 * leaving the writer unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object NoValueInputAdapter7 : Adapter<Any> {
    /**
     * Both arguments are passed in with their parameter names. The error that comes back is
     * thrown, so the method never returns.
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
