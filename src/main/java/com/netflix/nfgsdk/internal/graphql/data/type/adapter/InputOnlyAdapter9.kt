/*
 * Rejects use in both directions: fromJson always throws the error built by AdapterErrors.fail,
 * and toJson always throws ClassCastException. Any code that routes a value through this adapter
 * therefore fails at that call, and no JSON is read or written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

internal object InputOnlyAdapter9 : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw AdapterErrors.fail(
        reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Any,
    ) {
        // Any value passed here fails the cast to the expected input type.
        throw ClassCastException()
    }
}
