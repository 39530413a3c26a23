/*
 * Provides an Adapter over Any? whose methods both always throw. Reading throws the AdapterErrors
 * input-in-output exception, and writing throws a JVM exception chosen by nullness, with nothing
 * written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object OutputRejectingAdapterP0 : Adapter<Any?> {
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
        // For example, a null value throws NullPointerException and an Int throws
        // ClassCastException. The writer is never written to.
        throw when(rejectedValue) {
            null -> NullPointerException()
            else -> ClassCastException()
        }
    }
}
