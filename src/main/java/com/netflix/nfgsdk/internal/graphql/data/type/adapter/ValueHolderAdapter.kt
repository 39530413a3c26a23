package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ValueHolder

/**
 * Custom scalar read from a JSON string through ValueHolder.fromString and written back as its
 * rawValue string.
 */
object ValueHolderAdapter : Adapter<ValueHolder> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
        val rawValue = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")

        return ValueHolder.fromString(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
        // Emits a JSON string, mirroring the string that fromJson expects.
        writer.value(value.rawValue)
    }
}
