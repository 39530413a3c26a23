/*
 * Adapter for a type that has no values: reading always fails with an output-not-supported error
 * built by AdapterErrors, and writing is never reachable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

// No value of the adapted type can exist, so serializing always fails.
object InputOnlyAdapter : Adapter<Nothing> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing {
        // The reader and the scalar adapters are passed with their parameter names, followed by
        // the message, and the result is thrown.
        throw AdapterErrors.outputNotSupported(reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )
    }

    /**
     * An empty body is enough here, because a parameter of type Nothing means no caller can ever
     * reach this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
    }
}
