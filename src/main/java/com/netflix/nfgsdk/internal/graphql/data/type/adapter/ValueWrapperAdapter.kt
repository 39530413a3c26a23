/*
 * Reads a custom scalar from a JSON string into CustomStringValue through fromString and writes it
 * back as its rawValue string. Its code is identical to ValueHolderAdapter's, so both read and
 * write the same JSON form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.CustomStringValue

object ValueWrapperAdapter : Adapter<CustomStringValue> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomStringValue {
        // The whole string is read before any conversion, and this adapter does not look at the
        // token type itself.
        val rawValue = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")

        return CustomStringValue.fromString(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomStringValue) {
        // The output is rawValue alone, written as a JSON string value with no key.
        writer.value(value.rawValue)
    }
}
