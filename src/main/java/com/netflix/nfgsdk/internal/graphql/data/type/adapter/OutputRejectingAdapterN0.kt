/*
 * Provides an Adapter over Any? that refuses all use. fromJson throws the AdapterErrors
 * input-in-output exception, and toJson throws before producing any output.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

object OutputRejectingAdapterN0 : Adapter<Any?> {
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
        // NullPointerException is thrown for null and ClassCastException for any other value, so
        // the caller's writer is left as it was.
        throw when(rejectedValue) {
            null -> NullPointerException()
            else -> ClassCastException()
        }
    }
}
