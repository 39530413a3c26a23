/*
 * Provides an Adapter over Any? that cannot be used in either direction. Reading throws the
 * AdapterErrors exception, and writing throws without emitting any JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object OutputRejectingAdapterK1 : Adapter<Any?> {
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
        // A null value raises NullPointerException, and any non-null value raises
        // ClassCastException. No branch returns normally.
        throw when(rejectedValue) {
            null -> NullPointerException()
            else -> ClassCastException()
        }
    }
}
