/*
 * Provides an Adapter over Any? that rejects all reads and writes. Reading throws the
 * AdapterErrors exception, and writing throws a JVM exception chosen by whether the value is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object OutputRejectingAdapterL1 : Adapter<Any?> {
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
        // For example, a null value throws NullPointerException and the value 5 throws
        // ClassCastException. In both cases the writer receives nothing.
        throw when(rejectedValue) {
            null -> NullPointerException()
            else -> ClassCastException()
        }
    }
}
