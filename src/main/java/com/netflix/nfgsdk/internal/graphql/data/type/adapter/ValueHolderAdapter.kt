/*
 * Converts a GraphQL custom scalar carried as a JSON string to and from CustomStringValue. Beyond
 * what JsonStringReader and fromString themselves do, this adapter adds no checks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.CustomStringValue

/**
 * Custom scalar read from a JSON string through CustomStringValue.fromString and written back as its
 * rawValue string.
 */
object ValueHolderAdapter : Adapter<CustomStringValue> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomStringValue {
        // JsonStringReader is given the reader and scalar adapters together with their parameter
        // names, and it returns the scalar's text.
        val rawValue = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")

        // Turning the text into a value is left to fromString. Nothing here catches an exception
        // it throws, so the exception reaches the caller.
        return CustomStringValue.fromString(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomStringValue) {
        // Only a bare JSON string is written, so the writer must already be positioned at the
        // field's value.
        writer.value(value.rawValue)
    }
}
