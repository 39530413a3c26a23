/*
 * Provides an Adapter over Any? that refuses every use. fromJson always throws the AdapterErrors
 * exception for an input type in output position, and toJson always throws before writing
 * anything.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object OutputRejectingAdapterK0 : Adapter<Any?> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Any? {
        throw AdapterErrors.createException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?,
    ): kotlin.Unit {
        val rejectedValue = value
        // The exception type depends only on nullness: null gives NullPointerException, and any
        // other value gives ClassCastException. The writer is never touched.
        throw when(rejectedValue) {
            null -> NullPointerException()
            else -> ClassCastException()
        }
    }
}
